/*
 * A dialog fragment that inflates whatever layout getLayoutId returns, which subclasses override,
 * and closes when the confirm button is tapped. show adds a fresh instance under TAG.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldeza.mbxq.R;

/**
 * Dialog telling that a withdrawal request has been submitted.
 */
public class WithdrawalSuccessFragment extends DialogFragment {
    public static final String TAG = "WithdrawalSuccessFragment";

    public static void show(FragmentManager fm) {
        new WithdrawalSuccessFragment().show(fm, TAG);
    }

    public int getLayoutId() {
        return R.layout.dialog_withdrawal_success;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the translucent no-title
        // theme takes effect.
        setStyle(STYLE_NORMAL, R.style.Translucent_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the dialog adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss lets the tap close the dialog even after the host has
                // saved its state, where dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
