package com.makeramen.statistics;

/**
 * The ad SDK's settings (SAC's splash pull-back settings, znU's flags), kept in {@link KvStore}:
 * KV reads, RB writes.
 */
public final class SYn extends KvStore {

    public static final SYn instance = new SYn();

    public static SYn KV() {
        return instance;
    }

    public boolean KV(String key, boolean def) {
        return getBoolean(key, def);
    }

    public int KV(String key, int def) {
        return getInt(key, def);
    }

    public void RB(String key, boolean value) {
        putBoolean(key, value);
    }

    public void RB(String key, int value) {
        putInt(key, value);
    }
}
