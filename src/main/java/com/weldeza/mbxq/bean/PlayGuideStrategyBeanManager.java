package com.weldeza.mbxq.bean;

/**
 * In-memory state of the play guide: which game scene was entered last, whether back was pressed
 * and how many plays were made.
 */
public class PlayGuideStrategyBeanManager {
    public static PlayGuideStrategyBeanManager instance;
    public static SceneBType sceneType;

    public boolean backPressed;
    public int playCount;

    public enum SceneBType {
        CARD, WHEEL
    }

    public static synchronized PlayGuideStrategyBeanManager getInstance() {
        if (instance == null) {
            instance = new PlayGuideStrategyBeanManager();
        }
        return instance;
    }

    public int getPlayCount() {
        return playCount;
    }
}
