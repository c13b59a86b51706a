package com.weldeza.mbxq.bean.response;

/**
 * Result of one scratch-card play: coins won, the new balance and the plays left today.
 */
public class ScrapingCardGameResponse {
    public int obtainCoin;
    public long currentCoinNum;
    public int cardNumLeft;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public long getCurrentCoinNum() {
        return currentCoinNum;
    }

    public int getCardNumLeft() {
        return cardNumLeft;
    }
}
