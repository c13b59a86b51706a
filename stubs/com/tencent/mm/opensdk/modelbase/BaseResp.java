/*
 * Stand-in for the WeChat OpenSDK's BaseResp (errCode 0 = OK).
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
}
