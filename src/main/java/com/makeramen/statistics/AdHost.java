/*
 * A host implements four plainly named methods, and the defaults route each IBannerAdView callback
 * to its counterpart.
 */
package com.makeramen.statistics;

/**
 * IBannerAdView under the names GetMoneyErrorDialog uses; AdLoader drives it through those.
 */
public interface AdHost extends IBannerAdView {

    int getLayoutId();

    void showAdLine(boolean hasTopShadow, boolean hasBottomShadow);

    void onAdDisplay();

    int[] getAdMargins();

    @Override
    default int getAdLayoutId() {
        return getLayoutId();
    }

    @Override
    default void onAdLoaded(boolean isSuccess, boolean needToRefresh) {
        // Success becomes the top-shadow flag; loadAd passes (true, false), or (false, false)
        // without a container.
        showAdLine(isSuccess, needToRefresh);
    }

    @Override
    default void onAdShow() {
        onAdDisplay();
    }

    @Override
    default int[] getAdLayoutParams() {
        return getAdMargins();
    }

    @Override
    default void showToast(String message) {
        ToastHelper.show(message);
    }
}
