package com.makeramen.statistics;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus as RetailUserDialog names it; posts reach greenrobot's default EventBus.
 */
public final class AppEventBus {

    public static final AppEventBus INSTANCE = new AppEventBus();

    public static AppEventBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
