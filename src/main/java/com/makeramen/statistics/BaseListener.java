package com.makeramen.statistics;

/**
 * Base type of the listeners.
 */
public interface BaseListener {
}
