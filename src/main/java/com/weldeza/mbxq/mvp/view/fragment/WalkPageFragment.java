package com.weldeza.mbxq.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.CoinChangeEvent;
import com.makeramen.statistics.GuideBubbleEvent;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.event.EventChangeStepTarget;
import com.weldeza.mbxq.bean.response.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Walk tab (page 0 of MainActivity): the user's daily step target and the coins the app keeps, kept
 * up to date by the target and coin events. The first time a new user sees it, it opens the new
 * user's red bag and asks the main screen for the bubble guide.
 */
public class WalkPageFragment extends BaseMvpFragment {
    public TextView targetText;
    public TextView coinText;

    public static WalkPageFragment newInstance() {
        return new WalkPageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_walk_page;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews(View view) {
        targetText = view.findViewById(R.id.tv_walk_target);
        coinText = view.findViewById(R.id.tv_walk_coin);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners(View view) {
    }

    @Override
    public void onLazyLoad() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        if (user != null) {
            showTarget(user.getTargetStepNumber());
            showCoins(UserManager.getInstance().getCoinNumber());
        }
        // A logged-in user's first look at the walk page opens the new user's red bag, once.
        if (user != null && user.getUserUuid() != null && AppStorage.isNewRedFirstPageFirstShow()) {
            AppStorage.clearNewRedFirstPageFirstShow();
            NewUserRedBagDialogFragment.newInstance().show(getChildFragmentManager(), "newUserRedBag");
        }
        if (AppStorage.isNewBubbleClick()) {
            AppStorage.clearNewBubbleClick();
            EventBus.getDefault().post(new GuideBubbleEvent(null));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinChange(CoinChangeEvent event) {
        showCoins(event.getCoinNumber());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepTargetChange(EventChangeStepTarget event) {
        showTarget(event.getTargetStep());
    }

    private void showTarget(int steps) {
        targetText.setText(getString(R.string.walk_target, steps));
    }

    private void showCoins(int coins) {
        coinText.setText(getString(R.string.walk_coin, String.valueOf(coins)));
    }
}
