package com.weldeza.mbxq.bean.response;

/**
 * Result of turning the packet into coins.
 */
public class MinePacketToCoinResponse {
    public int obtainCoin;
    public int goldcoinNumber;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }
}
