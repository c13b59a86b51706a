package com.makeramen.statistics;

public abstract class SourceBackedObservable<T, R> extends ReactiveSource<R> implements UpstreamSourceHolder<T> {

    public final ReactiveSource<T> source;

    public SourceBackedObservable(ReactiveSource<T> source) {
        // Fails at construction with "source is null" rather than later on subscribe.
        ObjectChecks.requireNonNull(source, "source is null");
        this.source = source;
    }
}
