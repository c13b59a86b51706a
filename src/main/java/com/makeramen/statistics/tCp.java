package com.makeramen.statistics;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus under its obfuscated name: kt() is the instance, KV(event) posts to
 * greenrobot's default EventBus.
 */
public final class tCp {

    public static final tCp INSTANCE = new tCp();

    public static tCp kt() {
        return INSTANCE;
    }

    public void KV(Object event) {
        EventBus.getDefault().post(event);
    }
}
