package com.weldeza.mbxq.bean.request;

/**
 * Body of one scratch-card play.
 */
public class ScrapingCardGameRequest {
    public String appname;
    public String userUuid;
    public long cardId;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }
}
