// Stand-in for the event bus bundled in the GrowingIO SDK (com.growingio.eventcenter.bus): here it
// is the app's one bus, greenrobot's default EventBus.
package com.growingio.eventcenter.bus;

public final class EventBus {

    public static EventBus getDefault() {
        return INSTANCE;
    }

    private static final EventBus INSTANCE = new EventBus();

    public boolean isRegistered(Object subscriber) {
        return org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber);
    }

    public void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }
}
