package com.weldeza.mbxq.bean.response;

import java.util.List;

/**
 * The withdraw page's tiers and the coin balance they are paid from.
 */
public class GetMoneyListBean {
    public List<GetListBean> list;
    public int balance;

    public List<GetListBean> getList() {
        return list;
    }

    public int getBalance() {
        return balance;
    }
}
