// Stand-in for the ad SDK's red-bag presenter factory (obfuscated name Vji).
package com.makeramen.statistics;

public class Vji {

    private static final Vji INSTANCE = new Vji();

    public static Vji kt() {
        return INSTANCE;
    }

    /** Ids may be null. */
    public RoO ch(long redBagId, String adId, String sceneId) {
        return new RoO(redBagId, adId, sceneId);
    }
}
