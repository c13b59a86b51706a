package com.makeramen.statistics;

import android.app.Activity;

/**
 * The home tab's reward video: RewardAd (same arguments: ad slot 1<<31, ad and scene id, tag,
 * extra) under the name MainActivity uses. start plays it; the task runs once it has closed.
 */
public class TabStatHelper extends RewardAd {
    public boolean loading;

    public TabStatHelper(Activity activity, long adFlag, String adId, String sceneId, String adTag, String extra) {
        super(activity, adFlag, adId, sceneId, adTag, extra);
    }

    /** Whether a loading view may show while the video loads; the stand-in ad loads at once. */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void start(Activity activity, UiHandler task) {
        showAd(activity, task);
    }
}
