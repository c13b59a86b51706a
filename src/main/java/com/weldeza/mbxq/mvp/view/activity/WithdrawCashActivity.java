/*
 * A red bag host page whose content is an AccountWithdrawFragment; it ends when its ad closes and
 * lets back exit.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evvemex.base.framework.BaseMvpFragment;
import com.weldeza.mbxq.mvp.view.fragment.AccountWithdrawFragment;

/**
 * 提现领现金: hosts AccountWithdrawFragment (red bag id 8), which opens its settings page through
 * showFragment. Opened after the sign-in red bag.
 */
public class WithdrawCashActivity extends BaseRedBagActivity {

    /**
     * No NEW_TASK flag is added, so the context is expected to be an Activity.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WithdrawCashActivity.class));
    }

    @Override
    public BaseMvpFragment createFragment() {
        return new AccountWithdrawFragment();
    }

    /**
     * Every close action ends the page, whatever the action code.
     */
    @Override
    public void onAdClosed(int action) {
        finish();
    }

    @Override
    public boolean canExitOnBack() {
        return true;
    }

    /**
     * The result is never reported as skipped; the skip and no-ad callbacks below do nothing.
     */
    @Override
    public boolean isResultSkipped() {
        return false;
    }

    @Override
    public void onResultSkipped() {
    }

    @Override
    public void onAdUnavailable() {
    }

    /**
     * Id 8 identifies this page's red bag to the shared red bag code.
     */
    @Override
    public long getRedBagId() {
        return 8;
    }
}
