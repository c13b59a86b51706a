package com.makeramen.statistics;

/**
 * Provides typed values by key.
 */
public interface KeyValueStore<K> extends KeyValueBase<K> {
    Integer getInt(K key, Integer defaultValue);

    Long getLong(K key, Long defaultValue);

}
