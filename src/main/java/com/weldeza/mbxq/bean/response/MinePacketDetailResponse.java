package com.weldeza.mbxq.bean.response;

/**
 * The user's coins, their worth in fen and the unclaimed packet coins.
 */
public class MinePacketDetailResponse {
    public int goldcoinNumber;
    public int money;
    public int packetCoin;

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public void setGoldcoinNumber(int goldcoinNumber) {
        this.goldcoinNumber = goldcoinNumber;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getPacketCoin() {
        return packetCoin;
    }

    public void setPacketCoin(int packetCoin) {
        this.packetCoin = packetCoin;
    }
}
