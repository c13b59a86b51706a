package com.makeramen.statistics;

import com.weldeza.mbxq.bean.response.BubbleInfoBean;

/**
 * Asks the main screen to show the new-user walk guide over a bubble. A null bubble shows the
 * guide with "?" as its count, which leads on to the money guide.
 */
public class GuideBubbleEvent {
    public final BubbleInfoBean bubbleInfo;

    public GuideBubbleEvent(BubbleInfoBean bubbleInfo) {
        this.bubbleInfo = bubbleInfo;
    }

    /**
     * @return the bubble the guide points at, or null
     */
    public BubbleInfoBean handle() {
        return bubbleInfo;
    }
}
