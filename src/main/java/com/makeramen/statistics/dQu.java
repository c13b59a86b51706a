package com.makeramen.statistics;

/**
 * The ad SDK's event tracker, as SUC calls it: both calls hand the event to {@link Analytics}.
 */
public final class dQu {

    public static void ch(String event, String... params) {
        Analytics.trackEvent(event, params);
    }

    public static void KV(String event, String... params) {
        Analytics.trackEvent(event, params);
    }
}
