package com.example.libmarketui.bean;

/**
 * Today's water record: millilitres drunk and how many cups.
 */
public class DrinkBean {
    private final int drinkValue;
    private final int drinkCount;

    public DrinkBean(int drinkValue, int drinkCount) {
        this.drinkValue = drinkValue;
        this.drinkCount = drinkCount;
    }

    public int getDrinkValue() {
        return drinkValue;
    }

    public int getDrinkCount() {
        return drinkCount;
    }
}
