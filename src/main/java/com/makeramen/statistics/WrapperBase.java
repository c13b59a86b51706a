package com.makeramen.statistics;

/**
 * Wraps plain objects into template values.
 */
public interface WrapperBase {
}
