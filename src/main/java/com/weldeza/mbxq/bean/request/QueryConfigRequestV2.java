package com.weldeza.mbxq.bean.request;

/**
 * Body of the config query (v2, per app).
 */
public class QueryConfigRequestV2 {
    public String appname;

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
