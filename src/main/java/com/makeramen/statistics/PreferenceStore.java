package com.makeramen.statistics;

/**
 * Other name of {@link KvStore} (the framework bases' first-show flags).
 */
public final class PreferenceStore {

    public static KvStore getInstance() {
        return KvStore.getInstance();
    }
}
