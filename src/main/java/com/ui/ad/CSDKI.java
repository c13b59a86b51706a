package com.ui.ad;

import com.makeramen.statistics.Cgk;
import com.makeramen.statistics.ojR;
import com.makeramen.statistics.wsR;
import com.makeramen.statistics.znU;

/**
 * 供宿主调用 AdSdk 内部 API 的桥接类。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CSDKI {

    public static boolean cEAT() {
        return znU.uM().RB();
    }

    public static boolean ckRk() {
        return Cgk.eq().kt();
    }

    public static int gAEFI() {
        return znU.uM().Gs().Gs();
    }

    public static String gAN() {
        return znU.uM().Gs().kt();
    }

    public static int gASFI() {
        return znU.uM().Gs().MS();
    }

    public static String gBAI() {
        return znU.uM().Gs().vj();
    }

    public static String gBAISI() {
        return znU.uM().Gs().xr();
    }

    public static int gBI() {
        return znU.uM().Gs().eq();
    }

    public static boolean gBV(String key, boolean defaultValue) {
        return znU.kt.ch(key, defaultValue);
    }

    public static String gBS() {
        return znU.uM().gA();
    }

    public static int gDPI() {
        return znU.uM().Gs().BR();
    }

    public static int gDrI() {
        return 194;
    }

    public static int gFFI() {
        return znU.uM().Gs().hH();
    }

    public static long gFIT() {
        return znU.uM().MS();
    }

    public static int gHKI() {
        return znU.uM().Gs().wK();
    }

    public static int gIcI() {
        return 186;
    }

    public static int gII() {
        return znU.uM().Gs().ux();
    }

    public static long gLIT() {
        return znU.uM().eq();
    }

    public static int gNBH() {
        return znU.uM().BR();
    }

    public static int gPPI() {
        return 34;
    }

    public static int gSCI() {
        return znU.uM().Gs().jc();
    }

    public static int gSLI() {
        return znU.uM().Gs().Vy();
    }

    public static int gSOI() {
        return znU.uM().Gs().Dy();
    }

    public static int gSUI() {
        return znU.uM().Gs().Jr();
    }

    public static int gTMI() {
        return znU.uM().Gs().uM();
    }

    public static int gUF() {
        return znU.uM().Gs().lc();
    }

    public static int gWI() {
        return znU.uM().Gs().yG();
    }

    public static boolean iBU() {
        return znU.uM().ux();
    }

    public static boolean iNA() {
        return znU.uM().Gs().Yc();
    }

    public static boolean iOW() {
        return ojR.vj().RB();
    }

    public static boolean iSD(long ms) {
        return znU.uM().ch(ms);
    }

    public static boolean iSF(String[] actions) {
        return znU.uM().ch(actions);
    }

    public static boolean iSU() {
        return znU.uM().Vy();
    }

    public static boolean iTA() {
        return wsR.gA().xr();
    }

    public static boolean iWE() {
        return znU.uM().Dy();
    }
}
