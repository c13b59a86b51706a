/*
 * Reads screen sizes from the app's display metrics again on every call.
 */
package com.makeramen.statistics;

import android.util.DisplayMetrics;

/**
 * The one screen-metrics helper (ScreenUtil points here), from the app's display metrics.
 */
public final class ScreenUtils {

    public static DisplayMetrics metrics() {
        return ApplicationProvider.getContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenWidthDp() {
        // Divides the width by the density and truncates, so 1080 px at density 2.75 gives 392 dp.
        return (int) (getScreenWidth() / metrics().density);
    }

    public static int dp2px(float dp) {
        // Adds 0.5 before the cast to round to the nearest pixel, so 10 dp at density 2.75 is 27.5
        // and gives 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }
}
