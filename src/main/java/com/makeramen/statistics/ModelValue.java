package com.makeramen.statistics;

/**
 * A value wrapped for templates.
 */
public interface ModelValue {
}
