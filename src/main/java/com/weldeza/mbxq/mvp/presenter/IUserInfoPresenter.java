/*
 * Exposes the cached user's login, VIP and guest state from UserManager, and sends a new target
 * step count to the server. On success the server's target replaces the one in the cached user
 * record, an EventChangeStepTarget is posted and a success toast shown. On a null result or an
 * error a retry toast is shown instead, and errors are also logged by API code. Both outcomes
 * close the dialog of the SetStepTargetFragment view.
 */
package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.makeramen.statistics.BaseResponseTransformer;
import com.makeramen.statistics.EventBusManager;
import com.makeramen.statistics.SchedulerProvider;
import com.makeramen.statistics.StatisticsUtil;
import com.makeramen.statistics.UserInfoContract;
import com.makeramen.statistics.UserInfoView;
import com.makeramen.statistics.UserManager;
import io.reactivex.functions.Consumer;
import com.weldeza.mbxq.bean.event.EventChangeStepTarget;
import com.weldeza.mbxq.bean.request.UpdateRequest;
import com.weldeza.mbxq.bean.response.UserInfo;
import com.weldeza.mbxq.mvp.view.fragment.SetStepTargetFragment;

public class IUserInfoPresenter extends BasePresenter<UserInfoView> implements UserInfoContract {
    /**
     * Singleton user cache. The query methods below delegate to it, and updateTargetStep writes to
     * it.
     */
    public UserManager userStore;

    public IUserInfoPresenter(Context context) {
        super(context);
        this.userStore = UserManager.getInstance();
    }

    public boolean isLoggedIn() {
        return this.userStore.isLoggedIn();
    }

    public boolean hasVipStatus() {
        return this.userStore.hasVipStatus();
    }

    public UserInfo getUserInfo() {
        return this.userStore.getUserInfo();
    }

    public boolean isGuest() {
        return this.userStore.isGuest();
    }

    /**
     * The request uses the cached user's uuid, so a stored user is required. Both callbacks cast
     * the view to SetStepTargetFragment to close its dialog, so this presenter must be attached to
     * that fragment.
     */
    public void updateTargetStep(final int targetStep) {
        UpdateRequest request = new UpdateRequest();
        request.setUserUuid(getUserInfo().getUserUuid());
        request.setTargetStepNumber(targetStep);
        addDisposable(this.userStore.update(request).compose(BaseResponseTransformer.transformer()).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new Consumer<UserInfo>() {
            public void accept(UserInfo result) {
                // A null result counts as failure: the cache is left as it was, the retry toast is
                // shown and the dialog still closes.
                if (result != null) {
                    UserInfo cacheInfo = UserManager.getInstance().getUserInfo();
                    // Only the target step field of the cached record is replaced. The cache
                    // stores the server's value, while the event below carries the value that was
                    // requested.
                    cacheInfo.setTargetStepNumber(result.getTargetStepNumber());
                    // The same record is saved twice, once through the singleton and once through
                    // userStore, which holds that same singleton.
                    UserManager.getInstance().saveUserInfo(cacheInfo);
                    userStore.saveUserInfo(cacheInfo);
                    EventBusManager.getInstance().post(new EventChangeStepTarget(targetStep));
                    getView().showToast("目标步数设置成功");
                } else {
                    getView().showToast("目标步数设置失败，请重试");
                }
                ((SetStepTargetFragment) getView()).dismissDialog();
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                getView().showToast("目标步数设置失败，请重试");
                ((SetStepTargetFragment) getView()).dismissDialog();
                ApiException e = (ApiException) throwable;
                // Errors are classified as elsewhere: "1001" as a parse error, "1002" with no
                // network as a local network failure, and any other code with its display message
                // or "unknown".
                if ("1001".equals(e.getCode())) {
                    StatisticsUtil.onEvent("apiAnalysisError", new String[]{"apiName", "update", "reason", "json_error"});
                } else if ("1002".equals(e.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                    StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "update", "reason", "本地网络不可用"});
                } else {
                    StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "update", "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage()});
                }
            }
        }));
    }
}
