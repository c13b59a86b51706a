package com.makeramen.statistics;

import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * The one debug logger: writes to the Android log only while the app is debuggable.
 */
public final class GatedLogger {

    public static boolean isEnabled() {
        return (ApplicationProvider.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void logInfo(String tag, String msg) {
        if (isEnabled()) {
            Log.i(tag, msg);
        }
    }

    public static void logWarn(String tag, String msg) {
        if (isEnabled()) {
            Log.w(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (isEnabled()) {
            Log.e(tag, msg);
        }
    }
}
