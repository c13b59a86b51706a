package com.makeramen.statistics;

import com.weldeza.mbxq.bean.response.UserInfo;

/**
 * Told when the user's info has been loaded.
 */
public interface UserInfoListener {

    void onUserInfoLoaded(UserInfo userInfo);
}
