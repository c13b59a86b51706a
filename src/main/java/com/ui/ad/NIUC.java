package com.ui.ad;

import com.makeramen.statistics.sak;

public class NIUC {

    /**
     * Both getters ask sak.kt() on every call; no value is kept in this class.
     */
    public static String gNC() {

        return sak.kt().ch();
    }

    public static String gNI() {

        return sak.kt().KV();
    }
}
