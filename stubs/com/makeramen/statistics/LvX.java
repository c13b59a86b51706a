// Stand-in for the ad SDK's ad preloader (obfuscated name LvX); ads are not rebuilt, so nothing is preloaded.
package com.makeramen.statistics;

import android.app.Activity;

public class LvX {

    private static final LvX INSTANCE = new LvX();

    public static LvX KV() {
        return INSTANCE;
    }

    public void RB(Activity activity) {
    }
}
