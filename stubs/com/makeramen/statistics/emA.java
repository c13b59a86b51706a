// Stand-in for the ad SDK's native ad interface (obfuscated name emA).
package com.makeramen.statistics;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface emA {
    String getAdTitle();

    String getAdBody();

    String getAdCallToAction();

    Drawable getIconDrawable();

    String getIconUrl();

    Drawable getCoverDrawable();

    String getCoverUrl();

    float getStoreRating();

    View getMediaView();

    void destroyMediaView(View view);
}
