package com.weldeza.mbxq.bean.request;

/**
 * Body of the scratch-card config query.
 */
public class QueryScrapingCardCfgRequest {
    public String appname;
    public String userUuid;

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
}
