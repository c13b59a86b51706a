/*
 * Forwards each screen-size call to ScreenUtils unchanged, so both names return the same values
 * from the app's display metrics.
 */
package com.makeramen.statistics;

/**
 * Other name of {@link ScreenUtils}.
 */
public final class ScreenUtil {

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int getScreenWidthDp() {
        return ScreenUtils.getScreenWidthDp();
    }
}
