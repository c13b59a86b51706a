package com.makeramen.statistics;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvemex.base.framework.BasePresenter;
import com.weldeza.mbxq.R;

/**
 * Banner/native ad presenter. Ads are not rebuilt: the stand-in ad is the ad template layout
 * inflated into the view's container, reported as loaded and shown.
 */
public class BannerAdPresenter extends BasePresenter<IBannerAdView> {

    public final int adType;
    public final long adFlag;
    public final String adId;
    public final String adTag;
    public final String sceneId;
    public final String position;
    public final String entrance;

    public BannerAdPresenter(Activity activity, int adType, long adFlag, String adId, String adTag,
                             String sceneId, String position, String entrance) {
        super(activity);
        this.adType = adType;
        this.adFlag = adFlag;
        this.adId = adId;
        this.adTag = adTag;
        this.sceneId = sceneId;
        this.position = position;
        this.entrance = entrance;
    }

    /** Width and height in dp; the template fills the container. No container, no ad. */
    public void loadAd(Activity activity, int widthDp, int heightDp) {
        IBannerAdView view = getView();
        if (view == null || activity == null) {
            return;
        }
        ViewGroup container = view.getAdContainerView();
        if (container == null) {
            view.onAdLoaded(false, false);
            return;
        }
        int layoutId = view.getAdLayoutId() != 0 ? view.getAdLayoutId() : R.layout.layout_banner_ad;
        container.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutId, container, true);
        view.onAdLoaded(true, false);
        view.onAdShow();
    }

    /** Takes the ad out of its container again. */
    public void closeAd() {
        IBannerAdView view = getView();
        if (view != null) {
            if (view.getAdContainerView() != null) {
                view.getAdContainerView().removeAllViews();
            }
            view.onAdClose();
        }
    }
}
