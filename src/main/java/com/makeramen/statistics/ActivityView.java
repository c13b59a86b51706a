package com.makeramen.statistics;

import com.weldeza.mbxq.bean.response.UserInfo;

/**
 * View of the main screen: MainActivity is attached to LoginPresenter and IUserInfoPresenter, so it
 * is their views too. The silent login needs no reaction from the screen.
 */
public interface ActivityView extends LoginView, UserInfoView {

    @Override
    default void onLoginResult(UserInfo userInfo) {
    }

    @Override
    default void onLoginFailed() {
    }

    @Override
    default void onWechatLoginResult(boolean success) {
    }
}
