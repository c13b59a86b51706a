/*
 * Hands out the Android main-thread scheduler through one shared instance, so results can be
 * delivered on the thread that touches views.
 */
package com.makeramen.statistics;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Decides where results are observed: the main thread.
 */
public final class SchedulerProvider {

    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
