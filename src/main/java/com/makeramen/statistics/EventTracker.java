/*
 * Forwards event names, with or without a parameter array, straight to Analytics.trackEvent.
 */
package com.makeramen.statistics;

/**
 * Other name of {@link Analytics}.
 */
public final class EventTracker {

    public static void track(String event) {
        Analytics.trackEvent(event);
    }

    public static void trackWithParams(String event, String[] params) {
        Analytics.trackEvent(event, params);
    }
}
