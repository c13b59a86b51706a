package com.makeramen.statistics;

/**
 * The first-launch reward run of the main screen. It starts once per process; a second start is
 * ignored.
 */
public class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();

    public boolean started;
    public int rewardCount;

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    public void start(int count) {
        if (started) {
            return;
        }
        started = true;
        rewardCount = count;
    }
}
