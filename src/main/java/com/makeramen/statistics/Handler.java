package com.makeramen.statistics;

/**
 * Marker type of the handlers (EmptyHandler).
 */
public interface Handler {
}
