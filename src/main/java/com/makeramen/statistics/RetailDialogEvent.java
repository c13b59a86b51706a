package com.makeramen.statistics;

/**
 * Posted by RetailUserDialog: action 1 (opened bag claimed) or 2 (closed bag opened), or close
 * for the exit-ad variant.
 */
public class RetailDialogEvent {

    public boolean close;
    public int action;

    public void setClose(boolean close) {
        this.close = close;
    }

    public boolean isClose() {
        return close;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
