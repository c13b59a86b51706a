/*
 * Holds the app name, the user uuid and the id of the one card to play, sent as a single
 * scratch-card play's body.
 */
package com.weldeza.mbxq.bean.request;

/**
 * Body of one scratch-card play.
 */
public class ScrapingCardGameRequest {
    public String appname;
    public String userUuid;
    /**
     * A long, the same type as the card ids in the scratch-card config answer.
     */
    public long cardId;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }
}
