package com.makeramen.statistics;

import android.app.Activity;

import com.evvemex.base.framework.BasePresenter;

/** Interstitial ad for a scene; the task runs once the ad has closed. */
public class AdPresenter extends BasePresenter<AdCallback> {

    public final long adFlag;
    public final String adScene;
    public final String statisticEntrance;

    public AdPresenter(Activity activity, long adFlag, String adScene, String statisticEntrance) {
        super(activity);
        this.adFlag = adFlag;
        this.adScene = adScene;
        this.statisticEntrance = statisticEntrance;
    }

    /** True when an ad is shown; then onClosed runs when it closes. */
    public boolean showAd(Activity activity, Runnable onClosed) {
        boolean shown = AdManager.getInstance().prepare(adFlag, adScene, statisticEntrance)
                .show(activity, 1, false, onClosed);
        AdCallback view = getView();
        if (view != null) {
            if (shown) {
                view.onAdLoad(adScene);
            } else {
                view.onAdFailed(adScene);
            }
        }
        return shown;
    }
}
