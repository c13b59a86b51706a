/*
 * Schedules and cancels callbacks on HandlerToken.mainHandler, tagging each with a HandlerToken so
 * every callback posted for one token can be removed at once.
 */
package com.makeramen.statistics;

import android.os.SystemClock;

public final class HandlerUtils {
    public static boolean postDelayed(HandlerToken handler, Runnable runnable, long delayMillis) {
        // Negative delays are clamped to zero, so a delay of -50 ms at uptime 1000 is posted for
        // uptime 1000.
        if (delayMillis < 0L) {
            delayMillis = 0L;
        }

        return handler.postAtUptime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    // The token object tags posted callbacks so they can be removed together.
    public static boolean postAtUptime(HandlerToken handler, Runnable runnable, long uptimeMillis) {
        return HandlerToken.mainHandler.postAtTime(runnable, handler, uptimeMillis);
    }

    public static void cancelAllCallbacks(HandlerToken handler) {
        HandlerToken.mainHandler.removeCallbacksAndMessages(handler);
    }
}
