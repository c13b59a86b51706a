package com.makeramen.statistics;

import android.app.Application;
import android.content.Context;

/**
 * The one holder of the app context. The app has no Application subclass, so the running
 * Application is asked of ActivityThread on each call (under Robolectric that is the test's
 * application, which changes from test to test, so nothing is cached).
 */
public final class ApplicationProvider {

    public static Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }

    /**
     * The appname the server requests carry: this app's package.
     */
    public static String getAppName() {
        return getContext().getPackageName();
    }
}
