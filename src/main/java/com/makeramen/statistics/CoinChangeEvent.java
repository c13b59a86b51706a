package com.makeramen.statistics;

/**
 * Posted when the coin balance changed; carries the new balance.
 */
public class CoinChangeEvent {
    public final int coinNumber;

    public CoinChangeEvent(int coinNumber) {
        this.coinNumber = coinNumber;
    }

    public int getCoinNumber() {
        return coinNumber;
    }
}
