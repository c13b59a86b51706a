package com.makeramen.statistics;

import com.weldeza.mbxq.bean.response.BubbleInfoBean;

/**
 * Posted when the user taps a walk bubble (MainActivity's bubble guide): which bubble, its type,
 * the click kind and the ad flag, plus the bubble itself.
 */
public class BubbleClickEvent {
    public final long bubbleId;
    public final long bubbleTypeId;
    public final int clickType;
    public final int adType;
    public final BubbleInfoBean bubbleInfo;

    public BubbleClickEvent(long bubbleId, long bubbleTypeId, int clickType, int adType, BubbleInfoBean bubbleInfo) {
        this.bubbleId = bubbleId;
        this.bubbleTypeId = bubbleTypeId;
        this.clickType = clickType;
        this.adType = adType;
        this.bubbleInfo = bubbleInfo;
    }
}
