/*
 * Carries the app name, user uuid and phone number that the phone bind call sends as its body,
 * each set through its own setter.
 */
package com.weldeza.mbxq.bean.request;

/**
 * Body of the phone bind call.
 */
public class BindPhoneRequest {
    public String appname;
    public String userUuid;
    public String phone;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
