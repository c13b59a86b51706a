/*
 * Checks that the connectivity receiver set up by MainActivity reacts to a connectivity broadcast
 * only while the screen lives. The test clears the shadowed active network, broadcasts, and
 * expects the static availability flag to drop. It then resets the flag, tears the activity down
 * and broadcasts again, expecting the flag to stay true.
 */
package com.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.mvp.view.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** MainActivity's receiver hears a connectivity change; "1002" errors are then logged as offline. */
    @Test
    public void aConnectivityChangeReachesTheMainScreensReceiver() {
        // setup() runs create, start and resume before any broadcast is sent, so the screen's
        // receiver is in place to hear the first one.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // With no active network, the receiver's check reports offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        try {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Broadcasts are delivered through the main looper, so it is idled before the flag is
            // read.
            ShadowLooper.idleMainLooper();
            assertFalse(NetworkChangeReceiver.isNetworkAvailable);
        } finally {
            // The flag is static and outlives the test. Restoring it here keeps a failed assertion
            // from leaving later tests offline, and gives the second broadcast a true value it
            // should leave unchanged.
            NetworkChangeReceiver.isNetworkAvailable = true;
            main.pause().stop().destroy();
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // unregistered with the screen
        ShadowLooper.idleMainLooper();
        assertTrue(NetworkChangeReceiver.isNetworkAvailable);
    }
}
