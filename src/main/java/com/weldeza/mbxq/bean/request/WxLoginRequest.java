package com.weldeza.mbxq.bean.request;

/**
 * Body of the login by a WeChat authorization code.
 */
public class WxLoginRequest {
    public String appname;
    public String code;
    public String deviceCode;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
