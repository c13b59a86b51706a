package com.weldeza.mbxq.bean.event;

/**
 * Posted when the daily step target changed.
 */
public class EventChangeStepTarget {
    public int targetStep;

    public int getTargetStep() {
        return targetStep;
    }

    public EventChangeStepTarget(int targetStep) {
        this.targetStep = targetStep;
    }
}
