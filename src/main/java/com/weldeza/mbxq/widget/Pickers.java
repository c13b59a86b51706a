package com.weldeza.mbxq.widget;

/**
 * One entry of the step-target picker: the step number shown, its id (index text) and the reward data of that target.
 */
public class Pickers {
    private final int showConetnt;
    private final String showId;
    private final int charge;
    private final int maxCoin;

    public Pickers(int showConetnt, String showId, int charge, int maxCoin) {
        this.showConetnt = showConetnt;
        this.showId = showId;
        this.charge = charge;
        this.maxCoin = maxCoin;
    }

    public int getShowConetnt() {
        return showConetnt;
    }
}
