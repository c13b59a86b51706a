/*
 * Fetches the account withdrawal tiers for the current user and sends a WeChat withdrawal for one
 * of them. loadAccounts keeps the latest list in accounts and passes it, with the view, to
 * AccountManager. submit falls back on that list when no amount is given, turns yuan into fen for
 * WithdrawRequest, and on success lowers the stored coin count and reloads the tiers. Both
 * requests are tracked with addDisposable and answered on the UI thread, and API errors become a
 * toast.
 */
package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.makeramen.statistics.AccountManager;
import com.makeramen.statistics.ApiClient;
import com.makeramen.statistics.ApplicationProvider;
import com.makeramen.statistics.BaseResponseTransformer;
import com.makeramen.statistics.GoldPayAccountCallback;
import com.makeramen.statistics.SchedulerProvider;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.bean.GetMoneyTimeBean;
import com.weldeza.mbxq.bean.request.GetNewRewardRequest;
import com.weldeza.mbxq.bean.request.WithdrawRequest;
import com.weldeza.mbxq.bean.response.GoldPayAccountResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Account withdrawal: loads the withdrawal tiers (amounts in yuan) and submits a withdrawal. The
 * tiers reach the view and AccountManager's callbacks; after a submit they are loaded again.
 */
public class AccountWithdrawalPresenter extends BasePresenter<GoldPayAccountCallback> {
    public List<GoldPayAccountResponse> accounts = new ArrayList<>();

    public AccountWithdrawalPresenter(Context context) {
        super(context);
    }

    public void loadAccounts() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(ApplicationProvider.getAppName());
        // getUserInfo() is dereferenced directly, so this needs a logged-in user.
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        addDisposable(ApiClient.getService().withdrawAccounts(request).compose(BaseResponseTransformer.<List<GoldPayAccountResponse>>transformer())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(list -> {
                    // Replaced on each load, so submit's fallback always uses the first tier of
                    // the latest list.
                    accounts = list;
                    AccountManager.getInstance().dispatchAccounts(list, getView());
                }, this::showError));
    }

    /**
     * Withdraws the tier of the given amount (yuan); an empty amount takes the first loaded tier.
     * The grade is the tier's grade, for the record.
     */
    public void submit(String amount, String grade) {
        float yuan;
        if (!TextUtils.isEmpty(amount)) {
            // A non-numeric amount throws NumberFormatException here, before any request is built.
            yuan = Float.parseFloat(amount);
        } else if (!accounts.isEmpty()) {
            yuan = accounts.get(0).getWithdrawAmount();
        } else {
            // With no amount and no tiers loaded yet, nothing is sent.
            return;
        }
        WithdrawRequest request = new WithdrawRequest();
        request.setAppname(ApplicationProvider.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        // Rounding makes a float product that lands a hair off a whole number still give the
        // intended fen, for example "1.5" gives 150.
        request.setAmount(Math.round(yuan * 100));
        request.setCashMethod("wechat");
        addDisposable(ApiClient.getService().withdraw(request).compose(BaseResponseTransformer.<GetMoneyTimeBean>transformer())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(bean -> {
                    // Lowers the local coin count by the returned amount × 100, clamped at 0. For
                    // example, amount 3 taken from 1000 coins leaves 700.
                    UserManager.getInstance().saveCoinNumber(Math.max(0, UserManager.getInstance().getCoinNumber() - bean.getAmount() * 100));
                    loadAccounts();
                }, this::showError));
    }

    /**
     * Errors that are not ApiException, or that arrive after the view is gone, are dropped without
     * a message.
     */
    public void showError(Throwable throwable) {
        if (getView() != null && throwable instanceof ApiException) {
            getView().showToast(((ApiException) throwable).getDisplayMessage());
        }
    }
}
