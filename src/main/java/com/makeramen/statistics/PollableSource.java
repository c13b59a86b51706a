package com.makeramen.statistics;

import io.reactivex.internal.fuseable.SimpleQueue;

/**
 * Represents a source of items that can be polled.
 */
public interface PollableSource<T> extends SimpleQueue<T> {
    @Override
    T poll();
}
