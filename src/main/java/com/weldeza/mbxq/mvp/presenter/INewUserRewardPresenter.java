/*
 * Requests the new-user coin reward for the cached user and applies the result on the UI
 * scheduler. On success it sets stored flags, saves the new coin balance, posts a CoinChangeEvent,
 * adds a coin record and sends several analytics events. A null response or an error shows the
 * same string-resource toast, and an error also logs an analytics event chosen by API error code.
 * Every path ends with the view dismissed.
 */
package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.ApplicationProvider;
import com.makeramen.statistics.BaseResponseTransformer;
import com.makeramen.statistics.CoinChangeEvent;
import com.makeramen.statistics.CoinRecordHelper;
import com.makeramen.statistics.EventBusManager;
import com.makeramen.statistics.NewUserRewardContract;
import com.makeramen.statistics.NewUserRewardModel;
import com.makeramen.statistics.NewUserRewardView;
import com.makeramen.statistics.SchedulerProvider;
import com.makeramen.statistics.StatisticsUtil;
import com.makeramen.statistics.UserManager;
import io.reactivex.functions.Consumer;
import com.weldeza.mbxq.bean.enumlation.CoinRecordFromWhere;
import com.weldeza.mbxq.bean.request.GetNewRewardRequest;
import com.weldeza.mbxq.bean.response.NewUserRewardResponse;

public class INewUserRewardPresenter extends BasePresenter<NewUserRewardView> implements NewUserRewardContract {
    /**
     * Reward endpoint model, created once in the constructor and used only by
     * requestNewUserReward.
     */
    public NewUserRewardModel rewardApi;
    public UserManager userStore;

    public INewUserRewardPresenter(Context context) {
        super(context);
        this.rewardApi = new NewUserRewardModel();
        this.userStore = UserManager.getInstance();
    }

    /**
     * The request carries the app name and the cached user's uuid, so a user record must already
     * be stored before this is called. Both callbacks run on the UI scheduler because each one
     * calls the view.
     */
    public void requestNewUserReward() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(ApplicationProvider.getAppName());
        request.setUserUuid(this.userStore.getUserInfo().getUserUuid());
        addDisposable(this.rewardApi.getNewUserReward(request).compose(BaseResponseTransformer.transformer()).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new Consumer<NewUserRewardResponse>() {
            public void accept(NewUserRewardResponse response) throws Exception {
                // A null body is handled as a failure. The view shows the error toast and closes,
                // and no stored state, coin balance or analytics event is changed.
                if (response == null) {
                    getView().showToast(getContext().getString(2131689859));
                    getView().dismiss();
                    return;
                }
                AppStorage.setReceiveRedBag();
                // The coin event and the saved balance use the server's current total, not the
                // amount just obtained. A response with obtainCoin 5000 and currentCoinNum 12000
                // posts and saves 12000.
                EventBusManager.getInstance().post(new CoinChangeEvent(response.getCurrentCoinNum()));
                userStore.saveCoinNumber(response.getCurrentCoinNum());
                CoinRecordHelper.with(context).addRecord(CoinRecordFromWhere.fROM_NEW_USER.name, response.getObtainCoin());
                // whetherGet5000Coin is "get5000" only when exactly 5000 coins were obtained. The
                // first-click flag is read here, before it is cleared on the next line.
                StatisticsUtil.onEvent("newCashPage1Click", new String[]{"whetherGet5000Coin", 5000 == response.getObtainCoin() ? "get5000" : "dontget5000", "ifFirst", AppStorage.isNewRedFirstPageFirstClick() ? "Firstin" : "UnFirstin"});
                AppStorage.clearNewRedFirstPageFirstClick();
                // Once this branch runs it clears the flag, so newReward with ifFirst "Firstin" is
                // sent only on a success that finds the flag still set.
                if (AppStorage.isNewReward()) {
                    AppStorage.clearNewReward();
                    StatisticsUtil.onEvent("newReward", new String[]{"ifFirst", "Firstin", "rewardAmount", String.valueOf(response.getObtainCoin())});
                }
                // This test is any positive amount rather than exactly 5000. A reward of 300
                // therefore gives "dontget5000" in the newCashPage1Click event above but "get5000"
                // here.
                if (response.getObtainCoin() > 0) {
                    StatisticsUtil.onEvent("newCashCoinResultShow", new String[]{"whetherGet5000Coin", "get5000"});
                } else {
                    StatisticsUtil.onEvent("newCashCoinResultShow", new String[]{"whetherGet5000Coin", "dontget5000"});
                }
                getView().dismiss();
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                getView().showToast(getContext().getString(2131689859));
                // Code "1001" is logged as a JSON parse error. "1002" counts as a local-network
                // failure only while NetworkChangeReceiver reports no network. Anything else is
                // logged with the display message, or "unknown" when that is empty.
                ApiException e = (ApiException) throwable;
                if ("1001".equals(e.getCode())) {
                    StatisticsUtil.onEvent("apiAnalysisError", new String[]{"apiName", "newUserReward", "reason", "json_error"});
                } else if ("1002".equals(e.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                    StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "newUserReward", "reason", "本地网络不可用"});
                } else {
                    StatisticsUtil.onEvent("apiException", new String[]{"code", e.getCode(), "apiName", "newUserReward", "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage()});
                }
                // Whatever the error code, the failed request is also reported as a result with no
                // coins.
                StatisticsUtil.onEvent("newCashCoinResultShow", new String[]{"whetherGet5000Coin", "dontget5000"});
                getView().dismiss();
            }
        }));
    }
}
