package com.ui.ad;

import com.makeramen.statistics.oSr;
import com.makeramen.statistics.qMO;

public class USHC {

    public static void us() {

        qMO.ch();
        oSr.kt().ch();
    }
}
