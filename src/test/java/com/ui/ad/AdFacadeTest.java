/*
 * Checks small helpers of the ad package under Robolectric. A boolean read from the store with a
 * default, the first install time, a stored time value, a broadcast receiver and the upload of
 * host events to the "Analytics" log tag are each tested through what the app or the log shows
 * afterwards.
 */
package com.ui.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.makeramen.statistics.SYn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdFacadeTest {

    @Test
    public void sdkSwitchesAndInstallTimeComeFromTheStoreAndThePackage() throws Exception {
        SYn.KV().RB("wifi_ad", false);
        // A key the store holds as false beats the true default, while a key never written falls
        // back to that default.
        assertFalse(CSDKI.gBV("wifi_ad", true));
        assertTrue(CSDKI.gBV("never_set", true));
        Context app = RuntimeEnvironment.getApplication();
        // Expected value: the first install time the package manager reports for the test
        // application itself.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime, CSDKI.gFIT());
    }

    @Test
    public void smcKeepsItsTimeAndRegistersATypedReceiver() {
        SMC.sIT(5L);
        assertEquals(5L, SMC.gIT());
        // A one-element array, because the anonymous receiver can only change captured state
        // through a final reference.
        final int[] received = {0};
        SMC.rS(3, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0]++;
            }
        });
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SMC.gSFC(3)));
        // Robolectric delivers broadcasts on the main looper, so it is idled before the count is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, received[0]);
    }

    @Test
    public void hostEventsAreUploadedToAnalyticsOnUpload() {
        USI.uS("tag", "luckyDraw", "ch1", 2, "d1", "x");
        // Before the upload call no log line starts with the event name, so the event is held
        // until then.
        assertFalse(logged("luckyDraw"));
        USHC.us();
        assertTrue(logged("luckyDraw"));
    }

    private static boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // Matching the name plus a space keeps "luckyDraw" from matching a longer event name
            // that merely begins with it.
            if (item.msg.startsWith(event + " ")) {
                return true;
            }
        }
        return false;
    }
}
