/*
 * Shows a red-bag screen hosting ShakeRedBagFragment, configured by the launch extras "type" and
 * "red_packet_click". initViews copies these into redBagType and redPacketClick, and a "gold" type
 * turns off adEnabled, which isResultSkipped then returns. When the result is skipped, a cash
 * dialog appears only for the "redEnvelope" type. Closing the ad always finishes the page,
 * possibly posting an Npl event first.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evvemex.base.framework.BaseMvpFragment;
import com.makeramen.statistics.GatedLogger;
import com.makeramen.statistics.LvX;
import com.makeramen.statistics.Npl;
import com.makeramen.statistics.nhH;
import com.money.common.utils.thread.ThreadPool;
import com.weldeza.mbxq.mvp.view.dialog.CashResultDialog;
import com.weldeza.mbxq.mvp.view.fragment.ShakeRedBagFragment;
import com.weldeza.mbxq.mvp.view.fragment.WithdrawalSuccessFragment;

import org.greenrobot.eventbus.EventBus;

public class ShakeRedBagActivity extends BaseRedBagActivity {
    /**
     * Stays null when the page is opened through the no-argument startActivity.
     */
    public String redBagType;
    /**
     * Only a "gold" type clears this.
     */
    public boolean adEnabled = true;
    public boolean redPacketClick;

    @Override
    public BaseMvpFragment createFragment() {
        return ShakeRedBagFragment.newInstance();
    }

    /**
     * Passes no extras, so redBagType stays null, adEnabled stays true and no cash dialog can
     * appear.
     */
    public static void startActivity(Context context) {
        final Intent intent = new Intent(context, ShakeRedBagActivity.class);
        context.startActivity(intent);
    }


    public static void startActivity(Context context, String type, boolean redPacketClick) {
        final Intent intent = new Intent(context, ShakeRedBagActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("red_packet_click", redPacketClick);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean canExitOnBack() {
        return false;
    }

    @Override
    public void onAdClosed(int source) {
        // This runs on every close, before the redPacketClick check.
        nhH.ux().ch();
        // Only when the page was not opened from a red packet click
        if (!redPacketClick) {
            int nowDay = nhH.ux().ch(System.currentTimeMillis());
            int redEnvelopeStatus = nhH.ux().xr();
            // Npl is posted only when both values match exactly; finish() follows either way.
            if (nowDay == 0 && redEnvelopeStatus == 2) {
                EventBus.getDefault().post(new Npl());
            }
        }
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        Intent intent = getIntent();
        // With no intent, the field defaults remain.
        if (null != intent) {
            redBagType = intent.getStringExtra("type");
            redPacketClick = intent.getBooleanExtra("red_packet_click", false);
            if ("gold".equals(redBagType)) {
                adEnabled = false;
            }
        }
    }

    @Override
    public boolean isResultSkipped() {
        // For example, type "gold" gives false, while any other type, including null, gives true.
        return adEnabled;
    }

    @Override
    public void onResultSkipped() {
        GatedLogger.logInfo("ShakeRedBagActivity", "onAdShowFinish");
        showCashResultDialog();
    }

    @Override
    public void onAdUnavailable() {
        WithdrawalSuccessFragment.show(getSupportFragmentManager());
    }

    public final void showCashResultDialog() {
        // The isEmpty check keeps a null type from reaching equals. Any type other than
        // "redEnvelope" shows nothing.
        if (!TextUtils.isEmpty(redBagType) && redBagType.equals("redEnvelope")) {
            // runUITask puts the dialog on the UI thread whatever thread calls this.
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    LvX.KV().RB(ShakeRedBagActivity.this);
                    CashResultDialog.show(ShakeRedBagActivity.this);
                }
            });
        }
    }

    @Override
    public long getRedBagId() {
        return 128;
    }
}
