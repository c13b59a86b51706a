package com.makeramen.statistics;

import android.text.TextUtils;

import com.evvemex.base.framework.BaseResponse;
import com.weldeza.mbxq.bean.request.BindPhoneRequest;
import com.weldeza.mbxq.bean.request.UpdateRequest;
import com.weldeza.mbxq.bean.response.UserInfo;

import java.util.UUID;

import io.reactivex.Observable;

/**
 * The logged-in user and the coin balance. The user is kept by AppStorage (Gson); an empty user
 * (no uuid) means nobody is logged in. A user without a WeChat openid is a guest.
 */
public class UserManager {
    public static final String KEY_COIN_NUMBER = "COIN_NUMBER";
    public static final String KEY_DEVICE_CODE = "DEVICE_CODE";
    public static UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (ApiLock.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /** Never null: an empty UserInfo when nobody is logged in. */
    public UserInfo getUserInfo() {
        return AppStorage.getUserInfo();
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    public void saveUserInfo(UserInfo userInfo) {
        AppStorage.setUserInfo(userInfo);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserInfo().getUserUuid());
    }

    public boolean isGuest() {
        return TextUtils.isEmpty(getUserInfo().getWeixinOpenid());
    }

    public boolean hasVipStatus() {
        return isLoggedIn() && getUserInfo().isVip();
    }

    /** A guest (or nobody) logs in at each start; a WeChat user keeps the session. */
    public boolean shouldLogin() {
        return !isLoggedIn() || isGuest();
    }

    public void saveCoinNumber(int coinNumber) {
        KvStore.getInstance().putInt(KEY_COIN_NUMBER, coinNumber);
    }

    public int getCoinNumber() {
        return KvStore.getInstance().getInt(KEY_COIN_NUMBER, 0);
    }

    /** This install's device code, made once and then kept, so each install has its own guest. */
    public String getDeviceCode() {
        String code = KvStore.getInstance().getString(KEY_DEVICE_CODE, null);
        if (code == null) {
            code = UUID.randomUUID().toString();
            KvStore.getInstance().putString(KEY_DEVICE_CODE, code);
        }
        return code;
    }

    public void clearUserInfo() {
        saveUserInfo(null);
    }

    /** Forgets the user and the balance, so the next start logs in by device. */
    public void clearLoginState() {
        clearUserInfo();
        saveCoinNumber(0);
        CoinCounter.getInstance().setAccumulatedCoins(0);
    }

    public Observable<BaseResponse<UserInfo>> update(UpdateRequest request) {
        return ApiClient.getService().update(request);
    }

    public Observable<BaseResponse<UserInfo>> bindPhone(String phone) {
        BindPhoneRequest request = new BindPhoneRequest();
        request.setAppname(ApplicationProvider.getAppName());
        request.setUserUuid(getUserInfo().getUserUuid());
        request.setPhone(phone);
        return ApiClient.getService().bindPhone(request);
    }
}
