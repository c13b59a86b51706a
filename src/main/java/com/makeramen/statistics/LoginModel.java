/*
 * Passes each login or logout request straight to the shared API service and returns its
 * Observable unchanged. Callers pick the threads, subscribe and read the BaseResponse themselves.
 * No state is kept between calls.
 */
package com.makeramen.statistics;

import com.evvemex.base.framework.BaseResponse;
import com.weldeza.mbxq.bean.request.LoginDeviceRequest;
import com.weldeza.mbxq.bean.request.LoginUserRequest;
import com.weldeza.mbxq.bean.request.LogoutRequest;
import com.weldeza.mbxq.bean.request.WxLoginRequest;
import com.weldeza.mbxq.bean.response.UserInfo;

import io.reactivex.Observable;

/**
 * The login calls: by device, by stored uuid, by WeChat code, and logout.
 */
public class LoginModel {

    public Observable<BaseResponse<UserInfo>> loginDevice(LoginDeviceRequest request) {
        return ApiClient.getService().loginDevice(request);
    }

    public Observable<BaseResponse<UserInfo>> loginUser(LoginUserRequest request) {
        return ApiClient.getService().loginUser(request);
    }

    public Observable<BaseResponse<UserInfo>> loginWx(WxLoginRequest request) {
        return ApiClient.getService().loginWx(request);
    }

    /**
     * Logout answers with a String payload instead of UserInfo.
     */
    public Observable<BaseResponse<String>> logout(LogoutRequest request) {
        return ApiClient.getService().logout(request);
    }
}
