/*
 * Reuses WithdrawalSuccessFragment's style and confirm handling and changes only the layout, so
 * dialog_withdrawal_explain must also contain a btn_confirm view.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.v4.app.FragmentManager;

import com.weldeza.mbxq.R;

/**
 * Dialog with the withdrawal rules; same frame as WithdrawalSuccessFragment.
 */
public class WithdrawalExplainFragment extends WithdrawalSuccessFragment {
    /**
     * Hides the parent's TAG, so this dialog is added under its own name.
     */
    public static final String TAG = "WithdrawalExplainFragment";

    public static void show(FragmentManager fm) {
        new WithdrawalExplainFragment().show(fm, TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdrawal_explain;
    }
}
