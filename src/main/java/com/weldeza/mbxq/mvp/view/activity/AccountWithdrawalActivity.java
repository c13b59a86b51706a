/*
 * Shows the withdrawal amounts as a three-column grid of tiers and handles the screen's back,
 * settings, explanation and withdraw buttons. The base activity must call createPresenters before
 * initViews, because initViews uses the presenter to request the accounts. The activity registers
 * itself with AccountManager as a GoldPayAccountCallback. Each account list it receives is turned
 * into adapter items in onAccountsLoaded.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.statistics.AccountManager;
import com.makeramen.statistics.Analytics;
import com.makeramen.statistics.GoldPayAccountCallback;
import com.makeramen.statistics.WithdrawalAdapter;
import com.makeramen.statistics.WithdrawalItem;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.response.GoldPayAccountResponse;
import com.weldeza.mbxq.mvp.presenter.AccountWithdrawalPresenter;
import com.weldeza.mbxq.mvp.view.fragment.SettingFragment;
import com.weldeza.mbxq.mvp.view.fragment.WithdrawalExplainFragment;
import com.weldeza.mbxq.mvp.view.fragment.WithdrawalSuccessFragment;

import java.util.ArrayList;
import java.util.List;

public class AccountWithdrawalActivity extends BaseMvpActivity implements GoldPayAccountCallback {
    @BindView(R.id.rcWithdrawal)
    public RecyclerView rcWithdrawal;

    /**
     * Created in initViews and refilled on every onAccountsLoaded call.
     */
    public WithdrawalAdapter withdrawalAdapter;
    /**
     * Set in createPresenters; it is still null if initViews runs first.
     */
    public AccountWithdrawalPresenter presenter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AccountWithdrawalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {

        // The grid has three tiers per row, so five tiers fill one row and part of a second.
        rcWithdrawal.setLayoutManager(new GridLayoutManager(this, 3));
        withdrawalAdapter = new WithdrawalAdapter();
        rcWithdrawal.setAdapter(withdrawalAdapter);
        // Registration happens before loadAccounts, so the activity is already a callback when the
        // request starts.
        AccountManager.getInstance().addCallback(this);


        presenter.loadAccounts();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenter = new AccountWithdrawalPresenter(this);
        presenters.add(presenter);
    }

    /**
     * Builds one WithdrawalItem per response, in list order. A null or empty list skips tracking
     * and hands the adapter an empty list. For example, two responses with amounts 1 and 5 give
     * two items whose labels are the text of 1 and 5.
     */
    @Override
    public void onAccountsLoaded(List<GoldPayAccountResponse> list) {
        List<WithdrawalItem> itemList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            // This fires once for each non-empty load, not once per item.
            Analytics.getInstance().track(8L);
            for (int i = 0; i < list.size(); i++) {
                GoldPayAccountResponse response = list.get(i);
                WithdrawalItem item = new WithdrawalItem();
                item.setAmount(response.getWithdrawAmount());
                item.setGrade(response.getGrade());
                // The label is String.valueOf of the same amount, so the text shown follows the
                // amount's numeric type.
                item.setLabel(String.valueOf(response.getWithdrawAmount()));
                item.setType(10);
                itemList.add(item);
            }
        }
        withdrawalAdapter.setData(itemList);
    }

    /**
     * ButterKnife routes all four views here; the generated binding wraps each click in a
     * debouncing listener.
     */
    @OnClick({R.id.ivGoBack, R.id.tvSetting, R.id.tvExplain, R.id.tvWithdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivGoBack:
                finish();
                break;
            case R.id.tvSetting:
                switchFragment(null, SettingFragment.newInstance());
                break;
            case R.id.tvExplain:
                WithdrawalExplainFragment.show(getSupportFragmentManager());
                break;
            case R.id.tvWithdrawal:
                // Each tap submits and shows WithdrawalSuccessFragment without waiting for any
                // result; the refreshed tiers reach onAccountsLoaded through AccountManager.
                presenter.submit("","");
                WithdrawalSuccessFragment.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.topView)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_withdrawal;
    }
}
