package com.weldeza.mbxq.mvp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.makeramen.statistics.AdShowEvent;
import com.weldeza.mbxq.R;

import org.greenrobot.eventbus.EventBus;

/**
 * "The cash red bag is credited" dialog of the shake red bag. Closing it ends the ad show, so the
 * host's ad-close behaviour runs.
 */
public class CashResultDialog extends Dialog {

    public CashResultDialog(Activity activity) {
        super(activity, R.style.RedBagDialog);
        setContentView(R.layout.dialog_cash_result);
        setCancelable(false);
        findViewById(R.id.bt_cash_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new AdShowEvent());
            }
        });
    }

    public static CashResultDialog show(Activity activity) {
        CashResultDialog dialog = new CashResultDialog(activity);
        dialog.show();
        return dialog;
    }
}
