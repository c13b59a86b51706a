package com.makeramen.statistics;

/**
 * Tells the main screen whether the "play" entrance may run its intro animation.
 */
public class StepAnimationEvent {
    public final boolean playable;

    public StepAnimationEvent(boolean playable) {
        this.playable = playable;
    }

    public boolean isPlayable() {
        return playable;
    }
}
