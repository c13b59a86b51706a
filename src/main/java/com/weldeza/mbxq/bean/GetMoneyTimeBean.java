package com.weldeza.mbxq.bean;

import java.io.Serializable;

/**
 * A submitted withdrawal: amount in fen, submission and payment times.
 */
public class GetMoneyTimeBean implements Serializable {
    public int amount;
    public String submitTime;
    public String paymentTime;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }
}
