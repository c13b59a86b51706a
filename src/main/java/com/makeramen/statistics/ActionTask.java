package com.makeramen.statistics;

/**
 * Other name of {@link UiHandler}.
 */
public abstract class ActionTask extends UiHandler {

    public ActionTask(int priority) {
        super(priority);
    }
}
