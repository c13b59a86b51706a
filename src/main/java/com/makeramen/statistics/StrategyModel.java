package com.makeramen.statistics;

/**
 * Model of the strategy page; it holds no data of its own.
 */
public class StrategyModel {
    public static final StrategyModel instance = new StrategyModel();

    public static StrategyModel getInstance() {
        return instance;
    }
}
