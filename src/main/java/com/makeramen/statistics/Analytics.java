package com.makeramen.statistics;

import android.util.Log;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The one analytics facade (StatisticsUtil, dQu, EventTracker point here). An event carries its
 * name and its parameters (key, value, key, value, ...; a lone value is kept in the log); it is
 * logged under the tag "Analytics" and handed, pairs as a map, to the tree's EventReporter.
 */
public final class Analytics {

    public static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public static void trackEvent(String event, String... params) {
        Map<String, String> label = new LinkedHashMap<>();
        if (params != null) {
            for (int i = 0; i + 1 < params.length; i += 2) {
                label.put(params[i], params[i + 1]);
            }
        }
        Log.i("Analytics", event + " " + (params == null ? "[]" : Arrays.toString(params)));
        EventReporter.report(ApplicationProvider.getContext(), event, label);
    }

    public static void track(String event, String[] params) {
        trackEvent(event, params);
    }

    /**
     * An event known by its number.
     */
    public void track(long eventId) {
        trackEvent(String.valueOf(eventId));
    }
}
