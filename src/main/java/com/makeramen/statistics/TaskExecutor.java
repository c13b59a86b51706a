package com.makeramen.statistics;

/**
 * Runs tasks on the main thread or in the background.
 */
public abstract class TaskExecutor {
    public abstract void postToMainThread(Runnable runnable);

    public abstract void executeBackground(Runnable runnable);

    public abstract boolean isMainThread();
}
