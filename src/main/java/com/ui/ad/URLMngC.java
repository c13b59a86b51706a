package com.ui.ad;

import com.makeramen.statistics.Cgk;

public class URLMngC {

    public static int gURL() {

        return Cgk.eq().xr();
    }

    public static boolean iCyOn() {

        return Cgk.eq().vj();
    }

    public static boolean iIAAS() {

        return Cgk.eq().gA();
    }

    public static boolean iOAAS() {

        return Cgk.eq().Gs();
    }
}
