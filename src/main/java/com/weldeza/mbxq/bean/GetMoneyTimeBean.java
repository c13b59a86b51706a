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

    public String getSubmitTime() {
        return submitTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }
}
