/*
 * Runs the login flows: automatic device or uuid login chosen by checkLoginState, WeChat login
 * from an auth code, and logout. Each is a request observed on the UI scheduler. Device, uuid and
 * WeChat logins that return a user store it in UserManager along with its coin balance, refresh
 * the accumulated coin total and report device info; device and uuid logins also log bind status.
 * WeChat login additionally posts login events and loads two config queries whose merged results,
 * once the stored config is ready, finish the login screen and post ConfigReadyEvent. API errors
 * are logged as analytics events classified by error code.
 */
package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.makeramen.statistics.ApplicationProvider;
import com.makeramen.statistics.BaseResponseTransformer;
import com.makeramen.statistics.CoinCounter;
import com.makeramen.statistics.CoinRecordModel;
import com.makeramen.statistics.ConfigManager;
import com.makeramen.statistics.ConfigReadyEvent;
import com.makeramen.statistics.DeviceEnvironment;
import com.makeramen.statistics.EventBusManager;
import com.makeramen.statistics.LaunchReporter;
import com.makeramen.statistics.LoginContract;
import com.makeramen.statistics.LoginModel;
import com.makeramen.statistics.LoginView;
import com.makeramen.statistics.SchedulerProvider;
import com.makeramen.statistics.StatisticsUtil;
import com.makeramen.statistics.ToastUtil;
import com.makeramen.statistics.UserManager;
import com.money.common.utils.thread.ThreadPool;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import com.weldeza.mbxq.bean.event.LoginEvent;
import com.weldeza.mbxq.bean.event.LogoutEvent;
import com.weldeza.mbxq.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.weldeza.mbxq.bean.request.GetNewRewardRequest;
import com.weldeza.mbxq.bean.request.LoginDeviceRequest;
import com.weldeza.mbxq.bean.request.LoginUserRequest;
import com.weldeza.mbxq.bean.request.LogoutRequest;
import com.weldeza.mbxq.bean.request.QueryConfigRequest;
import com.weldeza.mbxq.bean.request.QueryConfigRequestV2;
import com.weldeza.mbxq.bean.request.WxLoginRequest;
import com.weldeza.mbxq.bean.response.CoinRecordResponse;
import com.weldeza.mbxq.bean.response.ConfigResponse;
import com.weldeza.mbxq.bean.response.UserInfo;
import com.weldeza.mbxq.mvp.view.activity.LoginActivity;
import com.weldeza.mbxq.mvp.view.fragment.IdiomFragment;

public class LoginPresenter extends BasePresenter<LoginView> implements LoginContract {
    /**
     * Shared user cache. It supplies the device code and uuid for requests and is written by every
     * login and logout path.
     */
    public UserManager userStore;
    /**
     * Config cache. It runs both config queries and decides, through saveConfig, when the config
     * is ready.
     */
    public ConfigManager configStore;
    public CoinRecordModel coinApi;
    public LoginModel loginApi;

    /**
     * Success handler for WeChat login. A non-null user is saved with its coin balance, LoginEvent
     * is posted, coins are refreshed and device info reported. Only a LoginActivity view is told
     * onWechatLoginResult(true). A null user is logged as loginFailed "others" and the view is not
     * told.
     */
    class WechatLoginConsumer implements Consumer<UserInfo> {
        public void accept(UserInfo userInfo) throws Exception {
            if (userInfo != null) {
                userStore.saveUserInfo(userInfo);
                userStore.saveCoinNumber(userInfo.getGoldcoinNumber());
                EventBusManager.getInstance().post(new LoginEvent());
                // The dialog-dismiss event and the config load go through ThreadPool.runUITask
                // with 50, so they run after LoginEvent has been posted and after this method
                // returns. The uuid comes from the user just received, not from the cache.
                ThreadPool.runUITask(new Runnable() {
                    public void run() {
                        EventBusManager.getInstance().post(new OtherDeviceLoginDialogDismissEvent());
                        loadConfig(userInfo.getUserUuid());
                    }
                }, 50);
                refreshCoins();
                LaunchReporter.getInstance().report(DeviceEnvironment.getInstance().getDeviceInfo());
                if (getView() instanceof LoginActivity) {
                    getView().onWechatLoginResult(true);
                }
                StatisticsUtil.onEvent("loginSuccess");
                return;
            }
            StatisticsUtil.onEvent("loginFailed", new String[]{"loginFailed", "others"});
        }
    }

    /**
     * Failure handler for WeChat login. Only an ApiException shows its message, clears the login
     * state and logs an event by code. Every throwable, ApiException or not, tells a LoginActivity
     * view onWechatLoginResult(false) and logs loginFailed with throwable.toString().
     */
    class WechatLoginErrorConsumer implements Consumer<Throwable> {
        public void accept(Throwable throwable) throws Exception {
            if (throwable instanceof ApiException) {
                ApiException e = (ApiException) throwable;
                getView().showToast(e.getDisplayMessage());
                userStore.clearLoginState();
                if ("1001".equals(e.getCode())) {
                    StatisticsUtil.onEvent("apiAnalysisError", new String[]{"apiName", "loginWx", "reason", "json_error"});
                } else if ("1002".equals(e.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                    StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "loginWx", "reason", "本地网络不可用"});
                } else {
                    StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "loginWx", "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage()});
                }
            }
            if (getView() instanceof LoginActivity) {
                getView().onWechatLoginResult(false);
            }
            StatisticsUtil.onEvent("loginFailed", new String[]{"loginFailed", throwable.toString()});
        }
    }

    /**
     * Called once for each config response the merged stream emits. Each response is saved, and
     * the ready branch runs only when saveConfig reports the config is ready. That branch can run
     * for more than one response if the config is already ready when a later one arrives.
     */
    class ConfigConsumer implements Consumer<ConfigResponse> {
        public void accept(ConfigResponse response) throws Exception {
            if (configStore.saveConfig(response).isConfigReady()) {
                IdiomFragment.setDisplayAdPercent(response.getIdiomDisplayAdPercent());
                if (getView() instanceof LoginActivity) {
                    ((LoginActivity) getView()).finish();
                }
                EventBusManager.getInstance().post(new ConfigReadyEvent());
            }
        }
    }

    /**
     * Handles an error from either config query. A non-ApiException is ignored. An empty display
     * message falls back to a default login-failed toast through the view, while a non-empty one
     * goes through ToastUtil.
     */
    class ConfigErrorConsumer implements Consumer<Throwable> {
        public void accept(Throwable throwable) throws Exception {
            if (throwable instanceof ApiException) {
                ApiException e = (ApiException) throwable;
                if (TextUtils.isEmpty(e.getDisplayMessage())) {
                    getView().showToast("登录失败，请重试");
                } else {
                    ToastUtil.show(e.getDisplayMessage());
                }
                if ("1001".equals(e.getCode())) {
                    StatisticsUtil.onEvent("apiAnalysisError", new String[]{"apiName", "query", "reason", "json_error"});
                } else if ("1002".equals(e.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                    StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "query", "reason", "本地网络不可用"});
                } else {
                    StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "query", "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage()});
                }
            }
        }
    }

    /**
     * Model instances are created per presenter, while the user and config caches are shared
     * singletons.
     */
    public LoginPresenter(Context context) {
        super(context);
        this.loginApi = new LoginModel();
        this.userStore = UserManager.getInstance();
        this.configStore = ConfigManager.getInstance();
        this.coinApi = new CoinRecordModel();
    }

    /**
     * With shouldLogin false, or with a cached user who is not a guest, no login request is made;
     * only coins are refreshed and device info reported. With no cached user the device login
     * runs. A guest with a uuid is logged in by that uuid, and a guest without one falls back to
     * device login. For example, a cached guest with uuid "abc" leads to loginByUserUuid("abc").
     */
    public void checkLoginState() {
        UserInfo userInfo = this.userStore.getUserInfo();
        if (!this.userStore.shouldLogin()) {
            refreshCoins();
            LaunchReporter.getInstance().report(DeviceEnvironment.getInstance().getDeviceInfo());
        } else if (userInfo == null) {
            loginByDevice();
        } else if (this.userStore.isGuest()) {
            String userUuid = userInfo.getUserUuid();
            if (userUuid == null) {
                loginByDevice();
            } else {
                loginByUserUuid(userUuid);
            }
        } else {
            refreshCoins();
            LaunchReporter.getInstance().report(DeviceEnvironment.getInstance().getDeviceInfo());
        }
    }

    /**
     * Reads the uuid from the cached user, so a user must be stored before this is called. The
     * accumulated total from the response goes into CoinCounter. A null response or any error
     * leaves the counter unchanged, since the error handler does nothing.
     */
    public final void refreshCoins() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAppname(ApplicationProvider.getAppName());
        addDisposable(this.coinApi.getCoinRecord(request).compose(BaseResponseTransformer.transformer()).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new Consumer<CoinRecordResponse>() {
            public void accept(CoinRecordResponse response) {
                if (response != null) {
                    CoinCounter.getInstance().setAccumulatedCoins(response.getAccumulatedGoldcoinNumber());
                }
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    /**
     * Logs in with the device code and app name. A non-null user is saved, logged for bind status,
     * has its coins refreshed and its device reported. A null user clears the cached user instead.
     */
    public void loginByDevice() {
        LoginDeviceRequest request = new LoginDeviceRequest();
        request.setDeviceCode(this.userStore.getDeviceCode());
        request.setAppname(ApplicationProvider.getAppName());
        addDisposable(this.loginApi.loginDevice(request).compose(BaseResponseTransformer.transformer()).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new Consumer<UserInfo>() {
            public void accept(UserInfo userInfo) throws Exception {
                if (userInfo != null) {
                    userStore.saveUserInfo(userInfo);
                    reportBindStatus(userInfo);
                    refreshCoins();
                    LaunchReporter.getInstance().report(DeviceEnvironment.getInstance().getDeviceInfo());
                } else {
                    userStore.clearUserInfo();
                }
                // The balance is saved on both paths, 0 for a null user, and onLoginResult
                // receives the user even when it is null.
                userStore.saveCoinNumber(userInfo == null ? 0 : userInfo.getGoldcoinNumber());
                getView().onLoginResult(userInfo);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                // Only an ApiException is toasted and logged. The view gets no callback on any
                // error.
                if (throwable instanceof ApiException) {
                    ApiException e = (ApiException) throwable;
                    ToastUtil.show(e.getDisplayMessage());
                    if ("1001".equals(e.getCode())) {
                        StatisticsUtil.onEvent("apiAnalysisError", new String[]{"apiName", "loginDevice", "reason", "json_error"});
                    } else if ("1002".equals(e.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                        StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "loginDevice", "reason", "本地网络不可用"});
                    } else {
                        StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "loginDevice", "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage()});
                    }
                }
            }
        }));
    }

    /**
     * Local state is cleared before the request is sent: the user record is nulled, coins set to 0
     * and LogoutEvent posted. The app is therefore logged out locally even if the server call
     * fails.
     */
    public void logout() {
        LogoutRequest request = new LogoutRequest();
        request.setDeviceCode(this.userStore.getDeviceCode());
        // The uuid must be read here, because the next line replaces the cached user with null.
        request.setUserUuid(this.userStore.getUserInfo().getUserUuid());
        this.userStore.saveUserInfo(null);
        this.userStore.saveCoinNumber(0);
        EventBusManager.getInstance().post(new LogoutEvent());
        // A successful response is ignored; only an ApiException produces a toast and an analytics
        // event.
        addDisposable(this.loginApi.logout(request).compose(BaseResponseTransformer.transformer()).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new Consumer<String>() {
            public void accept(String result) throws Exception {
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    ApiException e = (ApiException) throwable;
                    ToastUtil.show(e.getDisplayMessage());
                    if ("1001".equals(e.getCode())) {
                        StatisticsUtil.onEvent("apiAnalysisError", new String[]{"apiName", "logout", "reason", "json_error"});
                    } else if ("1002".equals(e.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                        StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "logout", "reason", "本地网络不可用"});
                    } else {
                        StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "logout", "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage()});
                    }
                }
            }
        }));
    }

    /**
     * Logs in again by uuid. Unlike device login, a null result does not clear the cached user,
     * but the coin balance still becomes 0 and onLoginResult receives null.
     */
    public void loginByUserUuid(String userUuid) {
        LoginUserRequest request = new LoginUserRequest();
        request.setUserUuid(userUuid);
        addDisposable(this.loginApi.loginUser(request).compose(BaseResponseTransformer.transformer()).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new Consumer<UserInfo>() {
            public void accept(UserInfo result) throws Exception {
                if (result != null) {
                    userStore.saveUserInfo(result);
                    reportBindStatus(result);
                    refreshCoins();
                    LaunchReporter.getInstance().report(DeviceEnvironment.getInstance().getDeviceInfo());
                }
                userStore.saveCoinNumber(result == null ? 0 : result.getGoldcoinNumber());
                getView().onLoginResult(result);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    ApiException e = (ApiException) throwable;
                    // Login state is kept on a "1002" error and cleared for any other API code.
                    if (!"1002".equals(e.getCode())) {
                        userStore.clearLoginState();
                    }
                    if ("1001".equals(e.getCode())) {
                        StatisticsUtil.onEvent("apiAnalysisError", new String[]{"apiName", "loginUser", "reason", "json_error"});
                    } else if ("1002".equals(e.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                        StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "loginUser", "reason", "本地网络不可用"});
                    } else {
                        StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "loginUser", "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage()});
                    }
                }
                // The view is told of failure for every error, whether or not it is an
                // ApiException.
                getView().onLoginFailed();
            }
        }));
    }

    /**
     * Sends the WeChat auth code together with the app name and device code. The result goes to
     * WechatLoginConsumer and any error to WechatLoginErrorConsumer.
     */
    public void loginByWechat(String code) {
        WxLoginRequest request = new WxLoginRequest();
        request.setAppname(ApplicationProvider.getAppName());
        request.setCode(code);
        request.setDeviceCode(this.userStore.getDeviceCode());
        addDisposable(this.loginApi.loginWx(request).compose(BaseResponseTransformer.transformer()).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new WechatLoginConsumer(), new WechatLoginErrorConsumer()));
    }

    /**
     * Logs "tourist" when there is no WeChat openid, "user_unBind_wx" when there is an openid but
     * no phone, and "user_Bind_wx" when both are set. Null data logs nothing.
     */
    public final void reportBindStatus(UserInfo data) {
        if (data != null) {
            if (TextUtils.isEmpty(data.getWeixinOpenid())) {
                StatisticsUtil.onEvent("ifBind", "tourist");
            } else if (TextUtils.isEmpty(data.getPhone())) {
                StatisticsUtil.onEvent("ifBind", "user_unBind_wx");
            } else {
                StatisticsUtil.onEvent("ifBind", "user_Bind_wx");
            }
        }
    }

    /**
     * The first query is scoped to the given uuid and the app, and the second carries only the app
     * name. If either query fails, the merged stream ends with that error and ConfigErrorConsumer
     * runs.
     */
    public void loadConfig(String uuid) {
        QueryConfigRequest request = new QueryConfigRequest();
        request.setUserUuid(uuid);
        request.setAppname(ApplicationProvider.getAppName());
        Observable<ConfigResponse> config = this.configStore.query(request).compose(BaseResponseTransformer.transformer());
        QueryConfigRequestV2 requestV2 = new QueryConfigRequestV2();
        requestV2.setAppname(ApplicationProvider.getAppName());
        // Both config queries feed the same consumer; it acts once the stored config is complete
        addDisposable(Observable.merge(config,this.configStore.queryV2(requestV2).compose(BaseResponseTransformer.transformer())).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new ConfigConsumer(), new ConfigErrorConsumer()));
    }

    /**
     * Returns true only when IWXAPI reports that WeChat is both installed and supports the API.
     */
    public boolean isWeChatAvailable(IWXAPI wxapi) {
        if (wxapi.isWXAppInstalled() && wxapi.isWXAppSupportAPI()) {
            return true;
        }
        return false;
    }
}
