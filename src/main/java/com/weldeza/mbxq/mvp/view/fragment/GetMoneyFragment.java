/*
 * Implements the withdrawal page. initView finds the views, wires the clicks, shows the
 * presenter's balance and asks the presenter for the reward list. The presenter answers through
 * the GetMoneyView callbacks, which fill a 3-column grid, remove used options, open the progress
 * page or show a result dialog. Tapping withdraw checks that an option is chosen, that the balance
 * is enough and that no withdrawal is recorded for today, then hands the withdraw call to the
 * reward ad inside a UiHandler. Confirming the error dialog returns the user to the first bottom
 * tab.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.statistics.ApplicationProvider;
import com.makeramen.statistics.Analytics;
import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.DateUtils;
import com.makeramen.statistics.ItemAdapter;
import com.makeramen.statistics.GetMoneyView;
import com.makeramen.statistics.RewardAd;
import com.makeramen.statistics.RewardAdapter;
import com.makeramen.statistics.RewardView;
import com.makeramen.statistics.ToastUtils;
import com.makeramen.statistics.UiHandler;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.GetMoneyTimeBean;
import com.weldeza.mbxq.bean.request.GetNewRewardRequest;
import com.weldeza.mbxq.bean.response.GetListBean;
import com.weldeza.mbxq.mvp.presenter.IGetMoneyPresenter;
import com.weldeza.mbxq.widget.ViewBottomNavigation;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class GetMoneyFragment extends BaseMvpFragment implements GetMoneyView, View.OnClickListener, GetMoneyErrorDialog.ConfirmListener, RewardView {
    public RecyclerView mRecyclerView;

    public TextView mTvTitle;
    public TextView mTvBalance;
    public ImageView mIvBack;
    public TextView mTvPrice;
    public RewardAd mRewardAd;

    public RelativeLayout mLayoutWithdraw;

    public RelativeLayout mRecordLayout;
    public TextView mTvWithdraw;

    /**
     * addPresenters creates mPresenter and initView reads it, so addPresenters must run first.
     */
    public IGetMoneyPresenter mPresenter;
    public RewardAdapter mAdapter;
    /**
     * The amount of the chosen grid option; 0 means nothing is chosen, and the withdraw button
     * then stops at a toast.
     */
    public int mSelectedAmount;

    public View mOverlayView;
    public ImageView mIvClose;

    public static GetMoneyFragment newInstance() {
        Bundle args = new Bundle();

        GetMoneyFragment fragment = new GetMoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPrice(int price) {
        mTvPrice.setText(String.valueOf(price));
    }

    @Override
    public void setRewardList(List<GetListBean> data) {
        // Each call builds a new adapter over the given list and shows it in a 3-column grid.
        mAdapter = new RewardAdapter(2131493085, data);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemAdapter adapter, View view, int position) {
                GetListBean item = (GetListBean) adapter.getItem(position);
                // Only items with status 1 can be chosen; taps on other items change nothing.
                if (item.getStatus() == 1) {
                    mSelectedAmount = item.getAmount();
                    mAdapter.selectItem(item.getId());
                    mAdapter.notifyDataSetChanged();
                    setPrice(item.getPrice());
                }
            }
        });

    }

    @Override
    public void removeRewardByAmount(int amount) {
        if (mAdapter == null) {
            return;
        }
        List<GetListBean> data = mAdapter.getData();
        if (data == null || data.isEmpty()) {
            return;
        }

        // Removes only the first option with a matching amount; if none matches, the list stays
        // the same but the grid is still refreshed.
        Iterator<GetListBean> iterator = data.iterator();
        while(iterator.hasNext()) {
            GetListBean bean = iterator.next();
            if (bean.getAmount() == amount) {
                iterator.remove();
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void openProgressPage(GetMoneyTimeBean data) {
        // The once-per-day check in onClick reads the time recorded here.
        AppStorage.setLastGetMoneyTime(System.currentTimeMillis());
        ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyIngFragment.newInstance(data));
    }

    @Override
    public void showErrorDialog() {
        Dialog errorDialog = new GetMoneyErrorDialog(getActivity(), this);
        errorDialog.show();
        VdsAgent.showDialog(errorDialog);
    }

    @Override
    public void showSuccessDialog() {
        // Records the same timestamp as openProgressPage, so a success also counts toward today's
        // limit.
        AppStorage.setLastGetMoneyTime(System.currentTimeMillis());
        GetMoneySuccessDialog dialog = new GetMoneySuccessDialog(getActivity(), this);
        dialog.show();
    }

    @Override
    public void setBalance(int balance) {
        mTvBalance.setText(String.valueOf(balance));
    }

    @Override
    public int getLayoutId() {
        return 2131493036;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void afterViews(View view) {

    }

    @Override
    public void onFirstShow() {

    }


    public void initTitle() {
        mTvTitle.setText("余额提现");
    }

    @Override
    public void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvPrice = view.findViewById(R.id.tv_price);
        mTvBalance = view.findViewById(R.id.tv_balance);
        mIvBack = view.findViewById(R.id.btn_back);
        mLayoutWithdraw = view.findViewById(R.id.btn_withdraw);
        mRecordLayout = view.findViewById(R.id.record_layout);
        mTvWithdraw = view.findViewById(R.id.tv_withdraw);
        mOverlayView = view.findViewById(R.id.overlay_view);
        mIvClose = view.findViewById(R.id.btn_close);

        mIvBack.setOnClickListener(this);
        mLayoutWithdraw.setOnClickListener(this);
        mRecordLayout.setOnClickListener(this);
        mOverlayView.setOnClickListener(this);
        mIvClose.setOnClickListener(this);


        initTitle();

        // Reads the balance through mPresenter, which addPresenters must already have set.
        refreshBalance();

        onFirstShow();

        requestNewReward();

        Analytics.trackEvent("cashPageShow");

        setPageName("cashPage");
    }

    public void refreshBalance() {
        mTvBalance.setText(String.valueOf(mPresenter.getBalance()));
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        mPresenter = new IGetMoneyPresenter(getActivity());
        presenters.add(mPresenter);

        // The reward ad is added to the presenters list next to the withdraw presenter.
        mRewardAd = new RewardAd(getActivity(), 131072L, "getCashad", "getCashad", null, null);
        presenters.add(mRewardAd);
    }

    @Override
    public void updateWithdrawText(int exchangeCount) {
        // exchangeCount is not used; the label is always set to the same text.
        mTvWithdraw.setText("立即提现");
    }

    @Override
    public void onAdLoad(String source) {

    }

    @Override
    public void onAdFail(String source) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String message) {

    }

    public void requestNewReward() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(ApplicationProvider.getAppName());
        // The request carries the app name and the current user's uuid.
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        mPresenter.requestReward(request);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_back:
                handleBack();
                break;
            case R.id.record_layout:
                ((BaseMvpActivity) getActivity()).startFragment(this, GetRecordFragment.newInstance());
                break;
            case R.id.btn_withdraw:
                // The checks run in order: a chosen option, enough balance, and no withdrawal
                // recorded today; any failed check returns before the ad is shown.
                if (mSelectedAmount == 0) {
                    ToastUtils.show("请选择提现金额");
                    return;
                }
                // The balance must be at least 100 times the chosen amount; choosing 5 needs a
                // balance of 500, and a lower balance opens the error dialog.
                if (mPresenter.getBalance() < mSelectedAmount * 100) {
                    showErrorDialog();
                    return;
                }

                long lastGetMoneyTime = AppStorage.getLastGetMoneyTime();
                // A stored time of 0 or less means no withdrawal was recorded, so the same-day
                // check is skipped.
                if (lastGetMoneyTime > 0) {
                    boolean isToday = DateUtils.isToday(new Date(lastGetMoneyTime));
                    if (isToday) {
                        showMessage(getString(2131689619));
                        return;
                    }
                }

                // The withdraw call is wrapped instead of being made here, so it runs only when
                // the reward ad code calls run.
                UiHandler uiHandler = new UiHandler(1) {
                    @Override
                    public void run() {
                        mPresenter.withdraw(getFragmentManager(), mSelectedAmount);
                    }
                };

                // A message shows only when showAd returns true; amounts up to 30 get one message
                // and larger amounts get the other.
                if (mRewardAd.showAd(getActivity(), uiHandler)) {
                    if (mSelectedAmount <= 30) {
                        showMessage(getString(2131689610));
                    } else {
                        showMessage(getString(2131689611));
                    }
                }
                // The event is sent once the checks pass, whether or not the ad showed; the amount
                // is divided by 100 with integer division, so 250 is sent as "2".
                Analytics.trackEvent("cashPageClick",
                        new String[]{"cashMethod", "wechat",
                        "cashAmount", String.valueOf(mSelectedAmount/100)});
                break;
            case R.id.overlay_view:
            case R.id.btn_close:
                // If either the overlay or the close button is visible, both are hidden together.
                if (mOverlayView.getVisibility() == View.VISIBLE || mIvClose.getVisibility() == View.VISIBLE) {
                    mOverlayView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mOverlayView, View.GONE);
                    mIvClose.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfirm() {
        Activity activity = getActivity();
        // Skipped when there is no activity or it is finishing, because the bottom navigation is
        // looked up through the activity.
        if (activity != null && !activity.isFinishing()) {
            ViewBottomNavigation navigation = activity.findViewById(R.id.bottom_navigation);
            // Selecting tab 0 and popping every stacked fragment takes the user back to the first
            // tab.
            navigation.setCurrentTab(0);
            popAllFragments();
            Analytics.trackEvent("tabShow", new String[]{"pageEnter", "resultPop"});
        }
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }
}
