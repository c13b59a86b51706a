/*
 * Holds the app, the user, the amount and the payout method of one withdrawal, filled through
 * setters before the withdraw call.
 */
package com.weldeza.mbxq.bean.request;

/**
 * Body of a withdrawal; the amount is in fen.
 */
public class WithdrawRequest {
    public String appname;
    public String userUuid;
    /**
     * In fen. AccountWithdrawalPresenter gets it by rounding yuan × 100, so "1.5" yuan becomes
     * 150, while IGetMoneyPresenter passes its fen amount straight through.
     */
    public int amount;
    /**
     * Both presenters shown set this to "wechat".
     */
    public String cashMethod;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCashMethod(String cashMethod) {
        this.cashMethod = cashMethod;
    }
}
