package com.example.libmarketui.bean;

/**
 * Today's water record: millilitres drunk and how many cups.
 */
public class DrinkBean {
    private final int drinkValue;
    private final int drinkTimer;

    public DrinkBean(int drinkValue, int drinkTimer) {
        this.drinkValue = drinkValue;
        this.drinkTimer = drinkTimer;
    }

    public int getDrinkValue() {
        return drinkValue;
    }

    public int getDrinkTimer() {
        return drinkTimer;
    }
}
