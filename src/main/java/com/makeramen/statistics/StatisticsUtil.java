package com.makeramen.statistics;

/**
 * Other name of {@link Analytics}.
 */
public final class StatisticsUtil {

    public static void onEvent(String event, String... params) {
        Analytics.trackEvent(event, params);
    }
}
