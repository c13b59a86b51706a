package com.makeramen.statistics;

/**
 * Marker contract of the presenter of the same name.
 */
public interface LoginContract {
}
