package com.weldeza.mbxq.bean.request;

/**
 * Body of the device (guest) login call.
 */
public class LoginDeviceRequest {
    public String deviceCode;
    public String appname;

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
