package com.makeramen.statistics;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards all results downstream; only the upstream handle is managed here.
 */
public final class ReplacingObserver<R> implements DownstreamObserver<R> {

    public final AtomicReference<CancelHandle> upstream;

    public final DownstreamObserver<? super R> downstream;

    public ReplacingObserver(AtomicReference<CancelHandle> upstream, DownstreamObserver<? super R> downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(CancelHandle d) {
        // replace swaps in the new handle without disposing the old one.
        DisposableHelper.replace(upstream, d);
    }

    @Override
    public void onSuccess(R t) {
        downstream.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
