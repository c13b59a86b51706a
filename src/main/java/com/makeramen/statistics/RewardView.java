package com.makeramen.statistics;

/**
 * View of the rewarded-video presenter.
 */
public interface RewardView extends IBaseView {

    void onAdLoad(String source);

    void onAdFail(String source);

    void showLoading();

    void showError(String message);
}
