package com.makeramen.statistics;

import android.os.Looper;
import android.widget.Toast;

import com.money.common.utils.thread.ThreadPool;

/**
 * The one toast helper (ToastHelper and ToastUtils point here): a short toast on the app
 * context, moved to the UI thread when called from another one.
 */
public final class ToastUtil {

    public static void show(final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    show(message);
                }
            });
            return;
        }
        Toast.makeText(ApplicationProvider.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
