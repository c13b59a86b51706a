package com.makeramen.statistics;

import android.view.ViewGroup;

/**
 * The host of a banner/native ad: where the ad goes, which template it uses and the callbacks
 * BannerAdPresenter reports to. AdHost and YGE are the same contract under other names.
 */
public interface IBannerAdView extends IBaseView {

    ViewGroup getAdContainerView();

    int[] getAdLayoutParams();

    void onAdShow();

    void onAdLoaded(boolean isSuccess, boolean needToRefresh);

    int getAdLayoutId();

    void onAdClose();
}
