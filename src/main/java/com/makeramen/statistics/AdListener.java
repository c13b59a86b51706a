package com.makeramen.statistics;

/** Ad callbacks of the main screen: the view of its reward video (TabStatHelper). */
public interface AdListener extends RewardView {

    void onAdShow(String key);

    @Override
    default void showLoading() {
    }

    @Override
    default void showError(String message) {
    }
}
