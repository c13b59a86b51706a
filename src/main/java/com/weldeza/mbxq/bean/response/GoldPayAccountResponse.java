package com.weldeza.mbxq.bean.response;

/**
 * One withdrawal tier of the account withdrawal page (amount in yuan).
 */
public class GoldPayAccountResponse {
    public float withdrawAmount;
    public int grade;

    public float getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(float withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
