package com.weldeza.mbxq.bean.request;

/**
 * Body of the login by a WeChat authorization code.
 */
public class WxLoginRequest {
    public String appname;
    public String code;
    public String deviceCode;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
