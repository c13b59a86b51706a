package com.makeramen.statistics;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Turns one value or one error into a stream (RxJava's Observable.just / Observable.error).
 */
public final class Streams {

    public static <T> ObservableSource<T> wrap(Throwable error) {
        return Observable.error(error);
    }

    /** RxJava streams cannot carry null: a success without data completes without a value. */
    public static <T> ObservableSource<T> wrap(T data) {
        return data == null ? Observable.<T>empty() : Observable.just(data);
    }
}
