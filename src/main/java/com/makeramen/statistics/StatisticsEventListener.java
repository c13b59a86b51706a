/*
 * Receiver for statistics events, given a timestamp and event id, with or without a JSON property
 * object.
 */
package com.makeramen.statistics;

import org.json.JSONObject;

public interface StatisticsEventListener {
    /**
     * 处理不带参数的事件
     */
    public void onEvent(long timestamp, String eventId);
    /**
     * 处理带参数的事件
     */
    public void onEventWithData(long timestamp, String eventId, JSONObject properties);
}
