/*
 * Stand-in for the WeChat OpenSDK's WXAPIFactory. The API it makes asks the package manager
 * whether WeChat (com.tencent.mm) is installed; with no WeChat app a request cannot be sent. An
 * auth answer arrives as an Intent (extras "_wxapi_sendauth_resp_token" = code and
 * "_wxapi_baseresp_errcode"), which handleIntent hands to the handler as a SendAuth.Resp. A code is
 * "openid.nonce": the WeChat account that signed in, and a part that is new at each sign-in; the
 * backend stand-in takes each code once and finds the account's user by its openid.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            public boolean isWXAppSupportAPI() {
                return isWXAppInstalled();
            }

            public boolean registerApp(String id) {
                return true;
            }

            public boolean sendReq(BaseReq req) {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
                if (launch == null) {
                    return false;
                }
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("_wxapi_sendauth_resp_token")) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
