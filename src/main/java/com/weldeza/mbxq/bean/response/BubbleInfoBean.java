/*
 * Holds one walk-page coin bubble as the server sends it: its id, type id, coin count and screen
 * position. Every field but the type id has a setter, so callers can change a bubble's coins or
 * spot locally.
 */
package com.weldeza.mbxq.bean.response;

/**
 * A coin bubble of the walk page.
 */
public class BubbleInfoBean {
    public int bubbleId;
    public int bubbleTypeId;
    public int coinNum;
    public int position;

    public int getBubbleId() {
        return bubbleId;
    }

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    public int getBubbleTypeId() {
        return bubbleTypeId;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
