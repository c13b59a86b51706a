package com.makeramen.statistics;

import android.content.Context;

/**
 * The SDK's time store (SMC): the install time is AppStorage's "sp_install_time_a".
 */
public final class gA {

    public static final gA instance = new gA();

    public static gA ch(Context context) {
        return instance;
    }

    /**
     * Install time.
     */
    public long RB() {
        return AppStorage.getSpInstallTimeA();
    }

    /**
     * Now.
     */
    public long KV() {
        return System.currentTimeMillis();
    }

    public void ch(long installTime) {
        KvStore.getInstance().putLong("sp_install_time_a", installTime);
    }
}
