// Stand-in for the ad SDK's core (obfuscated name znU): the host's registered config, install times,
// navigation-bar height and the SDK's boolean switches. Switches hold what they are set to.
package com.makeramen.statistics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class znU {

    /** Boolean config of the SDK, kept in the app's key-value store. */
    public static final Flags kt = new Flags();

    private static final znU INSTANCE = new znU();

    public final Config config = new Config();
    public String buildString;
    public boolean trackingEnabled;
    public boolean buyUser;
    public boolean screenUnlocked;
    public boolean wifiEnabled;
    /** Quiet period after install, in ms, during which no ad is shown. */
    public long silentMillis;

    public static znU uM() {
        return INSTANCE;
    }

    public boolean RB() {
        return trackingEnabled;
    }

    public Config Gs() {
        return config;
    }

    public String gA() {
        return buildString;
    }

    /** First install time. */
    public long MS() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.firstInstallTime;
    }

    /** Last update time. */
    public long eq() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.lastUpdateTime;
    }

    /** Navigation-bar height in px. */
    public int BR() {
        Context context = dUU.getContext();
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public boolean ux() {
        return buyUser;
    }

    /** True once ms have passed since the first install. */
    public boolean ch(long ms) {
        return System.currentTimeMillis() - MS() >= ms;
    }

    /** True when one of the intent actions has a receiver in this app. */
    public boolean ch(String[] actions) {
        if (actions == null) {
            return false;
        }
        Context context = dUU.getContext();
        for (String action : actions) {
            Intent intent = new Intent(action).setPackage(context.getPackageName());
            if (!context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public boolean Vy() {
        return screenUnlocked;
    }

    public boolean Dy() {
        return wifiEnabled;
    }

    private static PackageInfo packageInfo() {
        Context context = dUU.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static class Flags {
        public boolean ch(String key, boolean defaultValue) {
            return SYn.KV().KV(key, defaultValue);
        }
    }

    /** Resource ids and names the host registers. */
    public static class Config {
        public int adEntranceIcon, adSettingIcon, bigIcon, defaultPlaceholder, floatIcon, homeKeyIcon, innerIcon,
                screenCleanIcon, screenLockIcon, screenOffIcon, screenUnlockIcon, timeIcon, unlockFloat, wifiIcon;
        public String appName, bannerAppId, bannerAppSecondId;
        public boolean nativeAd;

        public int Gs() { return adEntranceIcon; }
        public String kt() { return appName; }
        public int MS() { return adSettingIcon; }
        public String vj() { return bannerAppId; }
        public String xr() { return bannerAppSecondId; }
        public int eq() { return bigIcon; }
        public int BR() { return defaultPlaceholder; }
        public int hH() { return floatIcon; }
        public int wK() { return homeKeyIcon; }
        public int ux() { return innerIcon; }
        public int jc() { return screenCleanIcon; }
        public int Vy() { return screenLockIcon; }
        public int Dy() { return screenOffIcon; }
        public int Jr() { return screenUnlockIcon; }
        public int uM() { return timeIcon; }
        public int lc() { return unlockFloat; }
        public int yG() { return wifiIcon; }
        public boolean Yc() { return nativeAd; }
    }
}
