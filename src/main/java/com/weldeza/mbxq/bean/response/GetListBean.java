package com.weldeza.mbxq.bean.response;

import java.io.Serializable;

/**
 * One withdrawal tier of the withdraw page: amount in fen, its price, status 1 = can be chosen.
 */
public class GetListBean implements Serializable {
    public int id;
    public int amount;
    public int price;
    public int status;

    public int getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }
}
