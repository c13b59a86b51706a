package com.makeramen.statistics;

/**
 * Calories burnt in one timed brisk walk or run (SportTimeFragment), added to today's totals by SportFragment.
 */
public class CaloriesEvent {
    private final boolean running;
    private final int calories;

    public CaloriesEvent(boolean running, int calories) {
        this.running = running;
        this.calories = calories;
    }

    public boolean isRunning() {
        return running;
    }

    public int getCalories() {
        return calories;
    }
}
