package com.makeramen.statistics;

/**
 * The accumulated coin total last reported by the server (kept in the key-value store).
 */
public class CoinCounter {
    public static final String KEY_ACCUMULATED_COINS = "ACCUMULATED_COINS";
    public static final CoinCounter instance = new CoinCounter();

    public static CoinCounter getInstance() {
        return instance;
    }

    public void setAccumulatedCoins(int coins) {
        KvStore.getInstance().putInt(KEY_ACCUMULATED_COINS, coins);
    }

    public int getAccumulatedCoins() {
        return KvStore.getInstance().getInt(KEY_ACCUMULATED_COINS, 0);
    }
}
