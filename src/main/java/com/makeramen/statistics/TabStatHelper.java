package com.makeramen.statistics;

import android.app.Activity;
import android.content.Context;

import com.evvemex.base.framework.BasePresenter;

/**
 * Home-tab statistics for one ad slot: when the tab's data loaded, start reports the event with
 * its key/value pair, then runs the UI task.
 */
public class TabStatHelper extends BasePresenter<IBaseView> {
    public final long slot;
    public final String eventId;
    public final String scene;
    public final String statKey;
    public final String statValue;
    public boolean loaded;

    public TabStatHelper(Context context, long slot, String eventId, String scene, String statKey, String statValue) {
        super(context);
        this.slot = slot;
        this.eventId = eventId;
        this.scene = scene;
        this.statKey = statKey;
        this.statValue = statValue;
    }

    public void setLoading(boolean loaded) {
        this.loaded = loaded;
    }

    public void start(Activity activity, UiHandler task) {
        if (loaded) {
            Analytics.trackEvent(eventId, new String[]{statKey, statValue});
        }
        task.run();
    }
}
