package com.weldeza.mbxq.bean.response;

/**
 * Result of the new-user reward: coins obtained and the new balance.
 */
public class NewUserRewardResponse {
    public int obtainCoin;
    public int currentCoinNum;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }
}
