/*
 * Listener contract that receives a width and height pair through onSizeChanged.
 */
package com.makeramen.statistics;

public interface DimensionListener extends BaseListener {
    void onSizeChanged(int width, int height);
}
