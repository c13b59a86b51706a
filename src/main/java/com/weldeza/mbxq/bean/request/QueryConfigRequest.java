package com.weldeza.mbxq.bean.request;

/**
 * Body of the config query (v1, per user).
 */
public class QueryConfigRequest {
    public String appname;
    public String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
