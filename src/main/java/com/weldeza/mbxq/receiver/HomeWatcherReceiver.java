package com.weldeza.mbxq.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.makeramen.statistics.AppStorage;

/**
 * Watches the Home key (ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey") and marks that the user
 * left the app.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    public static final String REASON_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && REASON_HOME_KEY.equals(intent.getStringExtra("reason"))) {
            AppStorage.setLeave(true);
        }
    }
}
