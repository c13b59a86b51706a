package com.makeramen.statistics;

import android.app.Activity;

/**
 * BannerAdPresenter under the names GetMoneyErrorDialog uses: the host is set by setContainer
 * instead of a presenter list.
 */
public class AdLoader extends BannerAdPresenter {

    public boolean paused;

    public AdLoader(Activity activity, int adType, long adFlag, String adId, String adTag,
                    String sceneId, String position, String entrance) {
        super(activity, adType, adFlag, adId, adTag, sceneId, position, entrance);
    }

    public void setContainer(AdHost host) {
        attachView(host);
    }

    public void load(Activity activity, int width, int height) {
        paused = false;
        loadAd(activity, width, height);
    }

    public void pause() {
        paused = true;
    }

    public void release() {
        closeAd();
    }

    public void destroy() {
        disposeAll();
        detachView();
    }
}
