package com.weldeza.mbxq.bean.request;

/**
 * Body of the mine-packet detail and packet-to-coin calls.
 */
public class MinePacketDetailRequest {
    public String appname;
    public String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
