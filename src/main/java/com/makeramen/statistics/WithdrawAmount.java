package com.makeramen.statistics;

/**
 * One amount of the withdraw red-bag page: its text and status (1 = can be chosen).
 */
public class WithdrawAmount {
    public String amount;
    public int status;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
