/*
 * Stand-in for the WeChat OpenSDK's IWXAPI (com.tencent.mm.opensdk), not available here. Only the
 * members the app calls. WeChat counts as installed when the package com.tencent.mm is installed.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
