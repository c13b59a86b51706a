/*
 * Static entry points for reporting an event by id, each synchronized on the class; the id-only
 * and map overloads both hand off to the overload that takes a string label.
 */
package com.makeramen.statistics;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class EventReporter {
    public static final synchronized void report(Context context, String eventId) {
        report(context, eventId, "");
    }

    public static final synchronized void report(Context context, String eventId, String labelJson) {
        TextUtils.isEmpty(labelJson);
    }

    public static final synchronized void init() {
    }

    public static final synchronized void report(Context context, String eventId, Map<String, String> label) {
        // A null map throws NullPointerException here; the label is the map's toString() text,
        // e.g. {k=v}.
        String labelJson = label.toString();
        report(context, eventId, labelJson);
    }
}
