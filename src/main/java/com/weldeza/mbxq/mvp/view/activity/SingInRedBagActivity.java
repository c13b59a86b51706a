/*
 * Shows the sign-in cash screen hosting SingInRedBagFragment, with red bag id 4. Its result is
 * never skipped, and the skip and ad-unavailable hooks do nothing.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evvemex.base.framework.BaseMvpFragment;
import com.makeramen.statistics.AppStorage;
import com.weldeza.mbxq.mvp.view.fragment.SingInRedBagFragment;

/**
 * 签到领现金
 */
public class SingInRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        final Intent intent = new Intent(context, SingInRedBagActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseMvpFragment createFragment() {
        return SingInRedBagFragment.newInstance();
    }

    @Override
    public boolean canExitOnBack() {
        return false;
    }

    @Override
    public long getRedBagId() {
        return 4;
    }

    @Override
    public boolean isResultSkipped() {
        return false;
    }

    @Override
    public void onResultSkipped() {

    }

    @Override
    public void onAdClosed(int source) {
        // This page finishes first; the withdraw page opens only when AppStorage.isWithdrawCash() is false.
        finish();
        if (!AppStorage.isWithdrawCash()) {
            // finish() only schedules the close, so this activity is still a usable Context for
            // the launch.
            WithdrawCashActivity.startActivity(this);
        }

    }

    @Override
    public void onAdUnavailable() {

    }
}
