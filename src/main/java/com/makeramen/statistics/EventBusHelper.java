package com.makeramen.statistics;

import org.greenrobot.eventbus.EventBus;

/**
 * One of the app's names for its single event bus: greenrobot's default EventBus.
 */
public final class EventBusHelper {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
