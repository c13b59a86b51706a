package com.weldeza.mbxq.bean.response;

/**
 * The user's accumulated coin total.
 */
public class CoinRecordResponse {
    public int accumulatedGoldcoinNumber;

    public int getAccumulatedGoldcoinNumber() {
        return accumulatedGoldcoinNumber;
    }
}
