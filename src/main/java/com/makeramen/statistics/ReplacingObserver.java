/*
 * MaybeObserver that forwards every signal downstream while storing its subscription in an
 * AtomicReference shared with its creator, so the creator can dispose the current source.
 */
package com.makeramen.statistics;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplacingObserver<R> implements MaybeObserver<R> {

    public final AtomicReference<Disposable> upstream;

    public final MaybeObserver<? super R> downstream;

    public ReplacingObserver(AtomicReference<Disposable> upstream, MaybeObserver<? super R> downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Swaps in the new Disposable without disposing the previous one; if the shared reference
        // is already disposed, the new one is disposed instead.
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
