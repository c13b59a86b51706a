package com.weldeza.mbxq.bean.response;

/**
 * The user's coins and their worth in fen.
 */
public class MinePacketDetailResponse {
    public int goldcoinNumber;
    public int money;

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public int getMoney() {
        return money;
    }
}
