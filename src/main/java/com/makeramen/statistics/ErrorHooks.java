package com.makeramen.statistics;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Hands an undeliverable error to RxJava's global error hook.
 */
public final class ErrorHooks {
    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
