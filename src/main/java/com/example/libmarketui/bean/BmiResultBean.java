package com.example.libmarketui.bean;

/**
 * Saved BMI input: height in cm and weight in kg.
 */
public class BmiResultBean {
    private final float height;
    private final float weight;

    public BmiResultBean(float height, float weight) {
        this.height = height;
        this.weight = weight;
    }

    public float getHeight() {
        return height;
    }

    public float getWeight() {
        return weight;
    }
}
