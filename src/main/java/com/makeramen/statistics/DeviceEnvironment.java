/*
 * Gathers device facts into a new string map on each getDeviceInfo call. The map holds the app
 * name, Build brand, model and SDK level, and the Settings.Secure Android ID read through the
 * application context.
 */
package com.makeramen.statistics;

import android.os.Build;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

/**
 * The device facts the launch report carries.
 */
public class DeviceEnvironment {
    public static final DeviceEnvironment instance = new DeviceEnvironment();

    public static DeviceEnvironment getInstance() {
        return instance;
    }

    public Map<String, String> getDeviceInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("appname", ApplicationProvider.getAppName());
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        // SDK_INT is turned into text, for example "28", so that it fits the String-valued map.
        info.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        info.put("androidId", Settings.Secure.getString(ApplicationProvider.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        return info;
    }
}
