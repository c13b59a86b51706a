package com.weldeza.mbxq.bean.response;

/**
 * The logged-in user as the server returns it; kept locally through AppStorage (Gson).
 * A user without a WeChat openid is a guest.
 */
public class UserInfo {
    public String userUuid;
    public int goldcoinNumber;
    public String weixinOpenid;
    public String phone;
    public int targetStepNumber;
    public boolean vip;

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public String getPhone() {
        return phone;
    }

    public int getTargetStepNumber() {
        return targetStepNumber;
    }

    public void setTargetStepNumber(int targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public boolean isVip() {
        return vip;
    }
}
