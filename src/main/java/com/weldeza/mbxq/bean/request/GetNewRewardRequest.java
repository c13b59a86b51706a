package com.weldeza.mbxq.bean.request;

/**
 * Body of the new-user reward, coin record and reward-tier calls.
 */
public class GetNewRewardRequest {
    public String appname;
    public String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
