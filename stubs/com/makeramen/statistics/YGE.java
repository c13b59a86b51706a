// Stand-in for the ad SDK's red-bag ad host interface (obfuscated name YGE): IBannerAdView under SDK names.
package com.makeramen.statistics;

public interface YGE extends IBannerAdView {

    /** Ad template layout. */
    int kt();

    /** Ad layout params. */
    int[] vj();

    /** The ad was shown. */
    void RB();

    /** The ad was loaded. */
    void ch(boolean isSuccess, boolean needToRefresh);

    @Override
    default int getAdLayoutId() {
        return kt();
    }

    @Override
    default int[] getAdLayoutParams() {
        return vj();
    }

    @Override
    default void onAdShow() {
        RB();
    }

    @Override
    default void onAdLoaded(boolean isSuccess, boolean needToRefresh) {
        ch(isSuccess, needToRefresh);
    }
}
