/*
 * Builds a sign-in red-bag ad screen on top of BaseRedBagFragment. It supplies the layout, the ad
 * container, the scene and ad ids and red-bag id 4, and answers false to both isRewardAvailable
 * and isCountdownDisabled. It follows the base class's countdown by showing the remaining seconds
 * in tvTimer, and when the countdown finishes it swaps the timer for the close button. Tapping the
 * open image calls postFailureEvent, and the close image finishes the screen.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.statistics.AppStorage;
import com.weldeza.mbxq.R;

/**
 * 签到红包广告
 */
public class SingInRedBagFragment extends BaseRedBagFragment {

    @BindView(R.id.ivOpen)
    public ImageView ivOpen;
    @BindView(R.id.mFlAdContainer)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.tvTimer)
    public TextView tvTimer;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    public static SingInRedBagFragment newInstance() {
        Bundle args = new Bundle();
        SingInRedBagFragment fragment = new SingInRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        // Records the show in AppStorage, then starts the base class animation on the open image.
        AppStorage.onSignInRedBagShown();
        showAnimation(ivOpen);
    }

    @Override
    public void onCountdownFinished() {
        tvTimer.setVisibility(View.GONE);
        // Each visibility change is also reported to VdsAgent right after it is applied.
        VdsAgent.onSetViewVisibility(tvTimer, View.GONE);
        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountdownTick(long seconds) {
        tvTimer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvTimer, View.VISIBLE);
        // Each tick shows the seconds with an S suffix, so 5 shows as 5S, and makes the timer
        // visible again in case it was hidden.
        tvTimer.setText(seconds + "S");
    }

    @Override
    public ViewGroup getAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public boolean isRewardAvailable() {
        return false;
    }

    @Override
    public boolean isCountdownDisabled() {
        return false;
    }

    @Override
    public String getSceneId() {
        return "singInRed";
    }

    @Override
    public long getRedBagId() {
        return 4;
    }

    @OnClick({R.id.ivOpen, R.id.iv_close})
    public void onViewClicked(View view) {
        // Only ivOpen and iv_close are bound to this handler, so the default branch is the close
        // button.
        switch (view.getId()) {
            case R.id.ivOpen:
                postFailureEvent();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.refresh_activity_red_bag_layout2;
    }

    @Override
    public String getAdId() {
        return "singInRed";
    }

}
