/*
 * Records visit timestamps for an activity, using a marker extra in its launch intent to decide
 * whether a visit also resets the launch time.
 */
package com.makeramen.statistics;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public abstract class ActivityVisitTracker {
    public long launchTime;
    public long lastVisitTime;

    public void recordVisit(Activity activity) {
        long now = System.currentTimeMillis();
        // Without the marker, this visit counts as a fresh launch; with it, the earlier launchTime
        // is kept and only lastVisitTime moves.
        if (!hasLaunchMarker(activity)) {
            this.launchTime = now;
        }
        this.lastVisitTime = now;
    }

    public void onVisitEnded(Activity activity) {
    }

    // True when the activity's intent carries the marker extra.
    public boolean hasLaunchMarker(Activity activity) {
        boolean hasMarker = false;
        Intent intent = activity.getIntent();
        if (intent != null) {
            hasMarker = !TextUtils.isEmpty(intent.getStringExtra("ea1f61af17b16a2b"));
        }
        return hasMarker;
    }
}
