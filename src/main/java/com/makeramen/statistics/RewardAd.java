package com.makeramen.statistics;

import android.app.Activity;

import com.evvemex.base.framework.BasePresenter;

/** Reward video for a scene; the task runs once the video has closed. */
public class RewardAd extends BasePresenter<RewardView> {

    public final long adFlag;
    public final String adId;
    public final String sceneId;
    public final String adTag;
    public final String extra;

    public RewardAd(Activity activity, long adFlag, String adId, String sceneId, String adTag, String extra) {
        super(activity);
        this.adFlag = adFlag;
        this.adId = adId;
        this.sceneId = sceneId;
        this.adTag = adTag;
        this.extra = extra;
    }

    /** True when the video is shown; then onClosed runs when it closes. */
    public boolean showAd(Activity activity, Runnable onClosed) {
        return AdManager.getInstance().prepare(adFlag, adId, sceneId).show(activity, 2, true, onClosed);
    }
}
