package com.makeramen.statistics;

/**
 * Opens page {@code index} of the idiom tab; {@code visible} false leaves the tab instead.
 */
public class IdiomTabEvent {
    public int index;
    public boolean visible;

    public IdiomTabEvent(int index, boolean visible) {
        this.index = index;
        this.visible = visible;
    }
}
