package com.weldeza.mbxq.bean.request;

/**
 * Body of the phone bind call.
 */
public class BindPhoneRequest {
    public String appname;
    public String userUuid;
    public String phone;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
