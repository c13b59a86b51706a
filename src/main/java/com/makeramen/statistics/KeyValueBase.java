package com.makeramen.statistics;

/**
 * Base of the typed key-value getters.
 */
public interface KeyValueBase<K> {
}
