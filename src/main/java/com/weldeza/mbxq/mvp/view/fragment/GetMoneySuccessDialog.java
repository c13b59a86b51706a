/*
 * A fixed success dialog whose only button calls the shared ConfirmListener and then closes.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatDialog;
import android.view.View;

import com.weldeza.mbxq.R;

/**
 * Shown by GetMoneyFragment when a withdrawal has been paid. Its button reports to the same
 * ConfirmListener as GetMoneyErrorDialog, then closes the dialog.
 */
public class GetMoneySuccessDialog extends AppCompatDialog {
    /**
     * May be null; a click then only closes the dialog.
     */
    public GetMoneyErrorDialog.ConfirmListener mListener;

    public GetMoneySuccessDialog(Context context, GetMoneyErrorDialog.ConfirmListener listener) {
        super(context, R.style.GetMoneyErrorDialogTheme);
        mListener = listener;
        setContentView(R.layout.dialog_get_money_success);
        // Back and outside taps do nothing, so the button is the only way out.
        setCancelable(false);
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own shape visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener runs before dismiss, while the dialog is still showing.
                    mListener.onConfirm();
                }
                dismiss();
            }
        });
    }
}
