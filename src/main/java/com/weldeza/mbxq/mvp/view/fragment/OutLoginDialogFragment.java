package com.weldeza.mbxq.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Asks before logging out. Confirming logs out through the LoginPresenter of the SetUpFragment that opened it
 * (its target fragment); LoginPresenter then posts the LogoutEvent that closes the settings page.
 */
public class OutLoginDialogFragment extends DialogFragment {

    public static OutLoginDialogFragment newInstance() {
        return new OutLoginDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("确定要注销当前账号吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("注销", (dialog, which) -> {
                    if (getTargetFragment() instanceof SetUpFragment) {
                        ((SetUpFragment) getTargetFragment()).loginPresenter.logout();
                    }
                })
                .create();
    }
}
