/*
 * Task executor that runs background work on a fixed pool of two threads and posts other work to
 * the Android main looper through a Handler created on first use. isMainThread compares the
 * calling thread with the main looper's thread.
 */
package com.makeramen.statistics;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainThreadExecutor extends TaskExecutor {
    public ExecutorService executor = Executors.newFixedThreadPool(2);
    // used for synchronizing the lazy creation of the main handler
    public final Object lock = new Object();
    // volatile because we need dcl
    @Nullable
    public volatile Handler mainHandler;

    @Override
    public void postToMainThread(Runnable runnable) {
        // Double-checked creation: the lock is taken only while the handler is unset, and the
        // inner check stops two racing callers from both creating one.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public void executeBackground(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
