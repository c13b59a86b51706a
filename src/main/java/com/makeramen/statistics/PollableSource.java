package com.makeramen.statistics;

/**
 * Represents a source of items that can be polled.
 */
public interface PollableSource<T> extends Pollable<T> {
    @Override
    T poll();
}
