package com.ui.ad;

import com.makeramen.statistics.dQu;

public class SUC {

    /**
     * stt and stti both pass id and extra on unchanged and differ only in calling dQu.ch or
     * dQu.KV. extra may be empty.
     */
    public static void stt(String id, String... extra) {

        dQu.ch(id, extra);
    }

    public static void stti(String id, String... extra) {

        dQu.KV(id, extra);
    }
}
