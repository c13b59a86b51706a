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

    public int getGrade() {
        return grade;
    }
}
