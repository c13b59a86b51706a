/*
 * Holds one eagerly created GlobalInstance in a static field for all callers.
 */
package com.makeramen.statistics;

public final class GlobalInstanceHolder {
    public static GlobalInstance instance = new GlobalInstance();

    public static GlobalInstance getInstance() {
        return instance;
    }
}
