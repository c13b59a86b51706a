package com.ui.ad;

import com.makeramen.statistics.sak;

public class NIUC {

    public static String gNC() {

        return sak.kt().ch();
    }

    public static String gNI() {

        return sak.kt().KV();
    }
}
