package com.makeramen.statistics;

/** Ad callbacks of the main screen. */
public interface AdListener extends IBaseView {

    void onAdShow(String key);

    void onAdLoad(String key);

    void onAdFail(String key);
}
