package com.makeramen.statistics;

/**
 * A recommended play for the main screen: 1 wheel, 2 money tab then idiom, 3 scratch cards,
 * 6 idiom tab.
 */
public class PlayRecommendEvent {
    public final int type;

    public PlayRecommendEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
