package com.weldeza.mbxq.bean.request;

/**
 * Body of the logout call.
 */
public class LogoutRequest {
    public String deviceCode;
    public String userUuid;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
