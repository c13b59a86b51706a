// Stand-in for the ad SDK's red-bag presenter (obfuscated name RoO): holds the page's red-bag config.
package com.makeramen.statistics;

import com.evvemex.base.framework.BasePresenter;

public class RoO extends BasePresenter<YGE> {

    public final long redBagId;
    public final String adId;
    public final String sceneId;
    /** Cloud config of this red bag; none is fetched by the stand-in, so it stays null (manual mode). */
    public NUV.ch config;

    public RoO(long redBagId, String adId, String sceneId) {
        super(dUU.getContext());
        this.redBagId = redBagId;
        this.adId = adId;
        this.sceneId = sceneId;
    }

    public NUV.ch kt() {
        return config;
    }
}
