package com.makeramen.statistics;

import android.util.Log;

/**
 * Logs and swallows an error, so the caller can go on with its fallback value.
 */
public final class ErrorHandler {
    public static void handle(Throwable e) {
        Log.w("ErrorHandler", e);
    }
}
