package com.makeramen.statistics;

/**
 * The app-wide instance held by GlobalInstanceHolder.
 */
public class GlobalInstance {
}
