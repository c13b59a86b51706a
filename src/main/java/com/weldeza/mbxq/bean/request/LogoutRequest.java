/*
 * Holds the device code and user uuid sent as the logout call's body, each filled through its
 * setter.
 */
package com.weldeza.mbxq.bean.request;

/**
 * Body of the logout call.
 */
public class LogoutRequest {
    public String deviceCode;
    public String userUuid;

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
