/*
 * Lays out a red bag page whose heading comes from the subclass and whose ad slot, reward and
 * countdown answers feed BaseRedBagFragment. initViews binds the views, sets the heading and
 * starts the open-button animation. Tapping the bag calls postFailureEvent, and tapping close
 * finishes. The countdown callbacks first show the seconds left and then swap the timer for the
 * close button.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weldeza.mbxq.R;

/**
 * A red bag to open: tapping the bag posts the red-bag event (the ad and then the result follow),
 * and the close button appears when the countdown ends.
 */
public abstract class SimpleRedBagFragment extends BaseRedBagFragment {

    public ImageView ivOpen;
    public ImageView ivClose;
    public TextView tvTimer;
    public FrameLayout adContainer;

    /** The bag's heading. */
    public abstract String getTitle();

    @Override
    public int getLayoutId() {
        return R.layout.refresh_activity_red_bag_layout2;
    }

    @Override
    public void initViews(View view) {
        ivOpen = view.findViewById(R.id.ivOpen);
        ivClose = view.findViewById(R.id.iv_close);
        tvTimer = view.findViewById(R.id.tvTimer);
        adContainer = view.findViewById(R.id.mFlAdContainer);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getTitle());
        // showAnimation needs ivOpen, so it must come after ivOpen is looked up above.
        showAnimation(ivOpen);
    }

    @Override
    public void initListeners(View view) {
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFailureEvent();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    @Override
    public boolean isRewardAvailable() {
        // This page reports no reward available and keeps the countdown on; a subclass can
        // override either answer.
        return false;
    }

    @Override
    public boolean isCountdownDisabled() {
        return false;
    }

    @Override
    public void onCountdownTick(long seconds) {
        tvTimer.setVisibility(View.VISIBLE);
        // Each timer visibility change is also passed to VdsAgent, the GrowingIO SDK's tracking
        // hook.
        VdsAgent.onSetViewVisibility(tvTimer, View.VISIBLE);
        // The seconds are shown with an S suffix, so 5 becomes "5S".
        tvTimer.setText(seconds + "S");
    }

    @Override
    public void onCountdownFinished() {
        tvTimer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvTimer, View.GONE);
        // Revealing the close button here is what lets the user leave the page once the countdown
        // ends.
        ivClose.setVisibility(View.VISIBLE);
    }
}
