/*
 * Holds one day's step count, calories and body values as plain fields with getters and setters,
 * and computes nothing.
 */
package com.weldeza.mbxq.bean.db;

/**
 * One day's record in the step database (StepCountModel): steps, calories and the BMI input.
 */
public class StepCountBean {
    /**
     * A bean built without setters reads date as null and every number as zero.
     */
    private String date;
    private int count;
    /**
     * totalCalories is kept apart from the brisk-walking and running figures; setting either part
     * does not change it.
     */
    private int totalCalories;
    private int briskWalkingCalories;
    private int runningCalories;
    /**
     * bmi is stored as given, next to weight and sex, and is not worked out from them here.
     */
    private float bmi;
    private float weight;
    private int sex;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getBriskWalkingCalories() {
        return briskWalkingCalories;
    }

    public void setBriskWalkingCalories(int briskWalkingCalories) {
        this.briskWalkingCalories = briskWalkingCalories;
    }

    public int getRunningCalories() {
        return runningCalories;
    }

    public void setRunningCalories(int runningCalories) {
        this.runningCalories = runningCalories;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
