/*
 * AdPresenter reports results here, tagged with its scene string.
 */
package com.makeramen.statistics;

/** View of AdPresenter. */
public interface AdCallback extends IBaseView {

    void onAdLoad(String tag);

    void onAdClicked(String tag);

    void onAdFailed(String tag);
}
