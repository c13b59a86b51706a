/*
 * Holds one withdrawal tier as plain fields filled through setters.
 */
package com.makeramen.statistics;

/**
 * One withdrawal tier of the account withdrawal screen.
 */
public class WithdrawalItem {
    public float amount;
    public int grade;
    public String label;
    public int type;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * WithdrawalAdapter reads the label for each cell; amount, grade and type have no getter here.
     */
    public String getLabel() {
        return label;
    }
}
