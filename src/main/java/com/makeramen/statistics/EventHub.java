package com.makeramen.statistics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * The app's event bus under the name the framework uses: greenrobot's default EventBus.
 */
public final class EventHub {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    /**
     * Registers the object once, if it has @Subscribe methods; greenrobot's register throws for a
     * class without any.
     */
    public static void registerSubscriber(Object subscriber) {
        if (hasSubscribers(subscriber.getClass()) && !getDefault().isRegistered(subscriber)) {
            getDefault().register(subscriber);
        }
    }

    public static void unregisterSubscriber(Object subscriber) {
        if (getDefault().isRegistered(subscriber)) {
            getDefault().unregister(subscriber);
        }
    }

    public static boolean hasSubscribers(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
