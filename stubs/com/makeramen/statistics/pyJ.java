// Stand-in for the ad SDK's trigger-scene registry (obfuscated name pyJ): one receiver per type,
// registered for the type's action.
package com.makeramen.statistics;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

public class pyJ {

    private static final pyJ INSTANCE = new pyJ();

    public final Map<Integer, BroadcastReceiver> receivers = new HashMap<>();

    public static pyJ RB() {
        return INSTANCE;
    }

    /** Action of a registered type, or null. */
    public String KV(int type) {
        return receivers.containsKey(type) ? action(type) : null;
    }

    public void ch(int type, BroadcastReceiver receiver) {
        BroadcastReceiver old = receivers.put(type, receiver);
        if (old != null) {
            dUU.getContext().unregisterReceiver(old);
        }
        dUU.getContext().registerReceiver(receiver, new IntentFilter(action(type)));
    }

    private static String action(int type) {
        return dUU.getContext().getPackageName() + ".ad.SCENE_" + type;
    }
}
