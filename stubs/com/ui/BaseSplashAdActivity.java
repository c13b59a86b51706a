// Stand-in for the ad SDK's splash-ad activity base (com.ui.BaseSplashAdActivity): keeps the
// listener SAC sets and tells it when a splash ad is shown.
package com.ui;

import android.app.Activity;

public class BaseSplashAdActivity extends Activity {

    public interface AdShowListener {
        void onAdShow();
    }

    public static AdShowListener adShowListener;

    public static void setAdShowListener(AdShowListener listener) {
        adShowListener = listener;
    }

    /** The splash ad is on screen while this activity is resumed. */
    @Override
    protected void onResume() {
        super.onResume();
        if (adShowListener != null) {
            adShowListener.onAdShow();
        }
    }
}
