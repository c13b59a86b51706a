/*
 * Abstract Flowable base that keeps one upstream Flowable in source; construction throws a
 * NullPointerException when source is null.
 */
package com.makeramen.statistics;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.HasUpstreamPublisher;

public abstract class SourceBackedObservable<T, R> extends Flowable<R> implements HasUpstreamPublisher<T> {

    public final Flowable<T> source;

    public SourceBackedObservable(Flowable<T> source) {
        ObjectHelper.requireNonNull(source, "source is null");
        this.source = source;
    }
}
