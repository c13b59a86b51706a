package com.ui.ad;

import com.makeramen.statistics.oSr;
import com.makeramen.statistics.qMO;

public class USHC {

    public static void us() {

        // qMO.ch() always runs before oSr.kt().ch(). Keep this order when changing the method.
        qMO.ch();
        oSr.kt().ch();
    }
}
