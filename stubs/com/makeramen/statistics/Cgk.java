// Stand-in for the ad SDK's cloud switches (obfuscated name Cgk); no cloud here, so they hold what they are set to.
package com.makeramen.statistics;

public class Cgk {

    private static final Cgk INSTANCE = new Cgk();

    public boolean risk;
    public int urlEnvironment;
    public boolean encrypted;
    public boolean inAppAds;
    public boolean outAppAds;

    public static Cgk eq() {
        return INSTANCE;
    }

    public boolean kt() { return risk; }

    public int xr() { return urlEnvironment; }

    public boolean vj() { return encrypted; }

    public boolean gA() { return inAppAds; }

    public boolean Gs() { return outAppAds; }
}
