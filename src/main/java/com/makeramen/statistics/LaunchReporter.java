package com.makeramen.statistics;

import java.util.Map;

/**
 * Reports an app launch with the device facts to the server; the answer and errors are ignored.
 */
public class LaunchReporter {
    public static final LaunchReporter instance = new LaunchReporter();

    public static LaunchReporter getInstance() {
        return instance;
    }

    public void report(Map<String, String> deviceInfo) {
        ApiClient.getService().reportLaunch(deviceInfo).subscribe(r -> { }, e -> { });
    }
}
