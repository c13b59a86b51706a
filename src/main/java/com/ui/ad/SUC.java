package com.ui.ad;

import com.makeramen.statistics.dQu;

public class SUC {

    public static void stt(String id, String... extra) {

        dQu.ch(id, extra);
    }

    public static void stti(String id, String... extra) {

        dQu.KV(id, extra);
    }
}
