package com.makeramen.statistics;

/**
 * {@link AppStorage} under its obfuscated name.
 */
public final class xRV {

    public static String eJ() {
        return AppStorage.getSignRemindTime();
    }

    public static void gA(String date) {
        AppStorage.setSignRemindTime(date);
    }

    public static boolean Vd() {
        return AppStorage.isWithdrawCash();
    }
}
