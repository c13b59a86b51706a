/*
 * Shows the WeChat login button and turns WeChat's authorization answer into a login call.
 * initViews registers the app with the WeChat SDK and handles the starting Intent, and onNewIntent
 * handles later ones, so onResp gets the response whichever way it arrives. Only a successful
 * SendAuth response passes its code to loginPresenter.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.content.Intent;
import android.view.View;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.LoginView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.response.UserInfo;
import com.weldeza.mbxq.mvp.presenter.LoginPresenter;

import java.util.List;

/**
 * WeChat login page. The button asks WeChat for an authorization code; WeChat's answer comes back
 * as an Intent, and the code goes to LoginPresenter.loginByWechat. LoginPresenter finishes this
 * page once the config is loaded.
 */
public class LoginActivity extends BaseMvpActivity implements LoginView, IWXAPIEventHandler, View.OnClickListener {
    public LoginPresenter loginPresenter;
    public IWXAPI wxapi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        loginPresenter = new LoginPresenter(this);
        presenters.add(loginPresenter);
    }

    @Override
    public void initViews() {
        // Must run before handleIntent and the click handler, which both use wxapi. The third
        // argument turns on the SDK's signature check.
        wxapi = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), true);
        wxapi.registerApp(getString(R.string.wechat_app_id));
        findViewById(R.id.btn_wechat_login).setOnClickListener(this);
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() current for anything that reads it later.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    public void onClick(View view) {
        // When WeChat is not available, no request is sent and only a toast is shown.
        if (!loginPresenter.isWeChatAvailable(wxapi)) {
            showToast(getString(R.string.login_need_wechat));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged in its response; here it carries the package name.
        req.state = getPackageName();
        wxapi.sendReq(req);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 means success. A cancel, a refusal or a response of any other type all show
        // the denied toast.
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            loginPresenter.loginByWechat(((SendAuth.Resp) resp).code);
        } else {
            showToast(getString(R.string.login_wechat_denied));
        }
    }

    @Override
    public void onLoginResult(UserInfo userInfo) {
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onWechatLoginResult(boolean success) {
    }
}
