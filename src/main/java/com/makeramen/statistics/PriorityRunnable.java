package com.makeramen.statistics;

/**
 * A task with a priority, run on the UI thread through ThreadPool. Same thing as UiHandler.
 */
public abstract class PriorityRunnable extends UiHandler {

    public PriorityRunnable(int priority) {
        super(priority);
    }
}
