/*
 * Wraps the app's default SharedPreferences in one shared instance with typed getters and setters.
 * Each call fetches the preferences again through sp(). Each put uses its own editor and apply,
 * which updates memory at once and disk in the background, so a get right after a put already sees
 * the new value.
 */
package com.makeramen.statistics;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

/**
 * The one key-value store of the app (AppStorage, PreferenceStore, SYn, gA and HealthStore
 * all end here), over the app's default SharedPreferences.
 */
public class KvStore {

    public static final KvStore instance = new KvStore();

    public static KvStore getInstance() {
        return instance;
    }

    public SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getContext());
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // Every put builds a separate editor, so several puts in a row are separate writes, not
        // one batch.
        sp().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public float getFloat(String key, float def) {
        return sp().getFloat(key, def);
    }

    public void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string instead of null.
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return sp().getStringSet(key, def);
    }

    public void putStringSet(String key, Set<String> value) {
        sp().edit().putStringSet(key, value).apply();
    }
}
