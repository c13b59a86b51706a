package com.makeramen.statistics;

public abstract interface DimensionListener extends BaseListener {
    /**
     * Receives the new width and height.
     */
    public abstract void onSizeChanged(int width, int height);
}
