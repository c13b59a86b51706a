/*
 * Drives the withdraw page. requestReward fetches the tiers and balance, stores the balance in
 * UserManager and fills the view, and withdraw sends one tier as a WeChat withdrawal. After a
 * successful withdrawal the balance is lowered locally rather than reloaded, and the tier is
 * removed from the view. The payment times then choose between a success dialog and a progress
 * page. Each result is handled on the UI thread, and stored state is updated before the view
 * check, so it still changes when the page is already gone.
 */
package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.makeramen.statistics.ApiClient;
import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.ApplicationProvider;
import com.makeramen.statistics.BaseResponseTransformer;
import com.makeramen.statistics.GetMoneyView;
import com.makeramen.statistics.MinePacketApi;
import com.makeramen.statistics.SchedulerProvider;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.bean.GetMoneyTimeBean;
import com.weldeza.mbxq.bean.request.GetNewRewardRequest;
import com.weldeza.mbxq.bean.request.WithdrawRequest;
import com.weldeza.mbxq.bean.response.GetListBean;
import com.weldeza.mbxq.bean.response.GetMoneyListBean;

/**
 * Withdraw page: loads the tiers and the coin balance, and withdraws a tier. The server refuses a
 * withdrawal the balance does not cover ("2001") and a second one on the same day ("2002").
 */
public class IGetMoneyPresenter extends BasePresenter<GetMoneyView> {
    /**
     * Only this code gets the dedicated error dialog. Any other API code, "2002" included, falls
     * through to a toast.
     */
    public static final String CODE_BALANCE_SHORT = "2001";

    public IGetMoneyPresenter(Context context) {
        super(context);
    }

    /** The coin balance last reported by the server. */
    public int getBalance() {
        // Reads UserManager's stored count, which only requestReward and withdraw in this
        // presenter update.
        return UserManager.getInstance().getCoinNumber();
    }

    public void requestReward(GetNewRewardRequest request) {
        addDisposable(MinePacketApi.getInstance().queryNewRewardMoney(request).compose(BaseResponseTransformer.<GetMoneyListBean>transformer())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(bean -> {
                    // Saved before the view check, so the balance is kept even if the page closed
                    // in the meantime.
                    UserManager.getInstance().saveCoinNumber(bean.getBalance());
                    if (getView() == null) {
                        return;
                    }
                    // Counts the tiers with status 1. For example, statuses 1, 2, 1 give 2, and a
                    // null list gives 0 but is still passed to the view.
                    int selectable = 0;
                    if (bean.getList() != null) {
                        for (GetListBean item : bean.getList()) {
                            if (item.getStatus() == 1) {
                                selectable++;
                            }
                        }
                    }
                    getView().setRewardList(bean.getList());
                    getView().setBalance(bean.getBalance());
                    getView().updateWithdrawText(selectable);
                }, this::showError));
    }

    /**
     * Withdraws amount (fen). A payment made at once shows the success dialog, a pending one the
     * progress page; either way the tier is used up and the balance falls by amount × 100.
     */
    public void withdraw(FragmentManager fragmentManager, int amount) {
        WithdrawRequest request = new WithdrawRequest();
        request.setAppname(ApplicationProvider.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAmount(amount);
        request.setCashMethod("wechat");
        addDisposable(ApiClient.getService().withdraw(request).compose(BaseResponseTransformer.<GetMoneyTimeBean>transformer())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(bean -> {
                    // For example, amount 30 with 5000 coins leaves 2000. The clamp keeps the
                    // result at 0 when the stored balance was smaller.
                    int balance = Math.max(0, getBalance() - amount * 100);
                    UserManager.getInstance().saveCoinNumber(balance);
                    // Stored in AppStorage before the view check, so the flag is set even when the
                    // page is gone.
                    AppStorage.setWithdrawCashed();
                    if (getView() == null) {
                        return;
                    }
                    getView().setBalance(balance);
                    getView().removeRewardByAmount(amount);
                    // Equal payment and submit times mean the payment went through at once. A null
                    // payment time, or two different times, sends the bean to the progress page.
                    if (bean.getPaymentTime() != null && bean.getPaymentTime().equals(bean.getSubmitTime())) {
                        getView().showSuccessDialog();
                    } else {
                        getView().openProgressPage(bean);
                    }
                }, this::showError));
    }

    public void showError(Throwable throwable) {
        if (getView() == null) {
            return;
        }
        // Matches the code text exactly against CODE_BALANCE_SHORT.
        if (throwable instanceof ApiException && CODE_BALANCE_SHORT.equals(((ApiException) throwable).getCode())) {
            getView().showErrorDialog();
        } else if (throwable instanceof ApiException) {
            getView().showToast(((ApiException) throwable).getDisplayMessage());
        }
    }
}
