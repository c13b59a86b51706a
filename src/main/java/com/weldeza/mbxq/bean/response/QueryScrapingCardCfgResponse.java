package com.weldeza.mbxq.bean.response;

import java.util.List;

/**
 * Today's scratch cards: the coin balance (and its worth in fen), the plays left, when new cards
 * come (ms from now, when none is left) and the cards.
 */
public class QueryScrapingCardCfgResponse {
    public long goldcoinNumber;
    public int money;
    public int cardNumLeft;
    public long nextCardTime;
    public List<CardBean> cardList;

    public long getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public int getMoney() {
        return money;
    }

    public int getCardNumLeft() {
        return cardNumLeft;
    }

    public long getNextCardTime() {
        return nextCardTime;
    }

    public List<CardBean> getCardList() {
        return cardList;
    }

    /** One card: status 1 can be played, 2 was played today. */
    public static class CardBean {
        public long cardId;
        public int maxCoin;
        public int status;

        public long getCardId() {
            return cardId;
        }

        public int getMaxCoin() {
            return maxCoin;
        }

        public int getStatus() {
            return status;
        }
    }
}
