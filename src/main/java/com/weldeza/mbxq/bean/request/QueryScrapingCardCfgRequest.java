/*
 * Holds the app name and user uuid sent when asking for today's scratch cards, each set through a
 * setter.
 */
package com.weldeza.mbxq.bean.request;

/**
 * Body of the scratch-card config query.
 */
public class QueryScrapingCardCfgRequest {
    public String appname;
    public String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
