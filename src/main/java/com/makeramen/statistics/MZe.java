package com.makeramen.statistics;

/**
 * {@link KvStore} under its obfuscated name (BMI settings): ch reads, KV writes.
 */
public final class MZe extends KvStore {

    public static final MZe instance = new MZe();

    public static MZe KV() {
        return instance;
    }

    public float ch(String key, float def) {
        return getFloat(key, def);
    }

    public int ch(String key, int def) {
        return getInt(key, def);
    }

    public void KV(String key, float value) {
        putFloat(key, value);
    }

    public void KV(String key, int value) {
        putInt(key, value);
    }
}
