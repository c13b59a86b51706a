package com.makeramen.statistics;

/**
 * {@link Analytics} under its obfuscated name.
 */
public final class dQu {

    public static void ch(String event, String... params) {
        Analytics.trackEvent(event, params);
    }

    public static void KV(String event, String... params) {
        Analytics.trackEvent(event, params);
    }
}
