package com.ui.ad;

import com.makeramen.statistics.Mjj;

public class LquMngC {

    /**
     * Mjj.Gs() is looked up on every call; the result is not kept here.
     */
    public static boolean iLQU() {
        return Mjj.Gs().vj();
    }
}
