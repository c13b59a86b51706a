// Stand-in for the ad network's full-screen (reward / interstitial) ads; ads are not rebuilt here.
package com.makeramen.statistics;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry to full-screen (reward / interstitial) ads. Ads are not rebuilt: a prepared ad reports
 * that it was shown and closed, and its close task then runs on the main thread.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public FullScreenAd prepare(long adId, String title, String content) {
        return new FullScreenAd(adId, title, content);
    }

    public static class FullScreenAd {
        public final long adId;
        public final String title;
        public final String content;

        public FullScreenAd(long adId, String title, String content) {
            this.adId = adId;
            this.title = title;
            this.content = content;
        }

        /**
         * Returns false when there is no live activity to show on; otherwise the ad is shown and
         * closed and onClosed runs after it, on the main thread.
         */
        public boolean show(Activity activity, int adType, boolean rewarded, Runnable onClosed) {
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            if (onClosed != null) {
                new Handler(Looper.getMainLooper()).post(onClosed);
            }
            return true;
        }
    }
}
