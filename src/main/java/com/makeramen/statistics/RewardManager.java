package com.makeramen.statistics;

/**
 * The first-launch reward run of the main screen (MainActivity starts it once, on the first launch
 * ever). Nothing in the app reads its result, so it only keeps the count it was started with.
 */
public class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();

    public int rewardCount;

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    public void start(int count) {
        rewardCount = count;
    }
}
