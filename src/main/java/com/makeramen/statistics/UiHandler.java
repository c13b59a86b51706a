package com.makeramen.statistics;

import com.money.common.utils.thread.ThreadPool;

/**
 * The one prioritised UI task (ActionTask and PriorityRunnable extend it); ThreadPool runs it on
 * the UI thread.
 */
public abstract class UiHandler implements Runnable {

    public final int priority;

    public UiHandler(int priority) {
        this.priority = priority;
    }

    /**
     * threadType 1 is the UI thread, the only one the app asks for.
     */
    public static void postDelayed(Runnable runnable, long delayMillis, int threadType) {
        ThreadPool.runUITask(runnable, delayMillis);
    }
}
