package com.ui.ad;

import com.makeramen.statistics.oSr;

public class USI {

    /**
     * 宿主源事件(业务事件上报)
     *
     * @param eventId    事件ID
     * @param eventCount 当前事件出现次数
     */
    public static void uS(String tag, String eventId, String channelID, int eventCount, String designEventId, String extra) {

        oSr.kt().ch(tag, eventId, channelID, eventCount, designEventId, extra, 0.0);
    }
}
