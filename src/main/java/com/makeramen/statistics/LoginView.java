/*
 * Callbacks a login screen gets from its presenter: the logged-in user, a failure, or the result
 * of the wechat login.
 */
package com.makeramen.statistics;

import com.weldeza.mbxq.bean.response.UserInfo;

/**
 * View of LoginPresenter.
 */
public interface LoginView extends IBaseView {

    void onLoginResult(UserInfo userInfo);

    void onLoginFailed();

    void onWechatLoginResult(boolean success);
}
