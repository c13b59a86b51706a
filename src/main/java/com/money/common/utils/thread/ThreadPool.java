package com.money.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the UI thread through a main-looper Handler.
 */
public final class ThreadPool {

    public static void runUITask(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runUITask(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
