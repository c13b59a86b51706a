package com.makeramen.statistics;

import android.os.Handler;
import android.os.Looper;

/**
 * A token that groups callbacks on the one shared main-thread handler, so they can be removed
 * together (HandlerUtils.cancelAllCallbacks).
 */
public class HandlerToken {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean postAtUptime(Runnable runnable, long uptimeMillis) {
        return HandlerUtils.postAtUptime(this, runnable, uptimeMillis);
    }
}
