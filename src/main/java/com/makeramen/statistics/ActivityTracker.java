package com.makeramen.statistics;

/**
 * Tracks when the app's pages come to the front; each resume is logged as an analytics event.
 */
public final class ActivityTracker {

    public static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void notifyResume() {
        Analytics.trackEvent("pageResume");
    }
}
