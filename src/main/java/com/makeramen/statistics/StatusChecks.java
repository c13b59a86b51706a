package com.makeramen.statistics;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the accessibility service that performs the repair is switched on.
 */
public final class StatusChecks {
    public static boolean isEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
    }
}
