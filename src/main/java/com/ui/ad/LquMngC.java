package com.ui.ad;

import com.makeramen.statistics.Mjj;

public class LquMngC {

    public static boolean iLQU() {
        return Mjj.Gs().vj();
    }
}
