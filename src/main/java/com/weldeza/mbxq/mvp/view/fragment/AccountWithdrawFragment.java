/*
 * Withdrawal page built on BaseRedBagFragment. It fills a three-column grid with six fixed amount
 * entries and answers the base class hooks: a shared ad and scene id, red bag id 8, reward always
 * available and countdown enabled. ButterKnife routes four views to onViewClicked. From there a
 * click closes the page, switches the host to the settings fragment, opens the explanation, or
 * posts the base class failure event on submit.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.statistics.WithdrawAmount;
import com.makeramen.statistics.WithdrawAmountAdapter;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.mvp.view.activity.BaseRedBagActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountWithdrawFragment extends BaseRedBagFragment {

    private static final int WITHDRAW_ID = 8;

    @BindView(R.id.rc_withdrawal)
    public RecyclerView rcWithdrawal;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_withdrawal;
    }

    @Override
    public void initViews(View view) {
        // Three columns with six entries give two full rows.
        rcWithdrawal.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<WithdrawAmount> entityList = new ArrayList<>();
        // All six entries have the same amount text and status 1; the list does not come from any
        // data source.
        for (int i = 0; i < 6; i++) {
            WithdrawAmount entity = new WithdrawAmount();
            entity.setAmount("0.3元");
            entity.setStatus(1);
            entityList.add(entity);
        }
        WithdrawAmountAdapter adapter = new WithdrawAmountAdapter(entityList);
        rcWithdrawal.setAdapter(adapter);
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public String getAdId() {
        return "withdrawalRed";
    }

    @Override
    public String getSceneId() {
        return "withdrawalRed";
    }

    @Override
    public long getRedBagId() {
        return WITHDRAW_ID;
    }

    @Override
    public boolean isRewardAvailable() {
        return true;
    }

    @Override
    public boolean isCountdownDisabled() {
        return false;
    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {

    }

    @OnClick({R.id.iv_back, R.id.tv_withdrawal, R.id.tv_explain, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_withdrawal:
                // The settings fragment is shown only when the host is a BaseRedBagActivity; in
                // any other host this click does nothing.
                if (getActivity() instanceof BaseRedBagActivity) {
                    ((BaseRedBagActivity) getActivity()).showFragment(SettingFragment.newInstance());
                }

                break;
            case R.id.tv_explain:
                // The explanation is shown through the host activity's support FragmentManager.
                WithdrawalExplainFragment.show(getActivity().getSupportFragmentManager());
                break;
            case R.id.bt_submit:
                // Submit only posts the base class failure event; no withdrawal request is sent
                // from here.
                postFailureEvent();
                break;
        }
    }
}
