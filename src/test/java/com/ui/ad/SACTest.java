/*
 * Checks SAC's stored settings and its relaunch call. The settings start out false and TYPE_NONE
 * and read back what the setters wrote, and the started activity must be the app's launcher entry
 * carrying new-task and clear-top flags and four extras.
 */
package com.ui.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SACTest {

    @Test
    public void pullBackSettingsRoundTripThroughTheStore() {
        // Defaults on a fresh Robolectric application, before any setter has run.
        assertFalse(SAC.gPBS());
        assertEquals(SAC.ShowType.TYPE_NONE, SAC.gPBT());
        SAC.sPBS(true);
        SAC.sPBT(SAC.ShowType.TYPE_VIRUS);
        SAC.sFPB(true);
        assertTrue(SAC.gPBS());
        assertEquals(SAC.ShowType.TYPE_VIRUS, SAC.gPBT());
        assertTrue(SAC.gFPB());
    }

    @Test
    public void relaunchStartsTheLauncherWithItsExtras() {
        SAC.rA(true, "ad1", "home", SAC.ShowType.TYPE_SELF_PULL_BACK, null);
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records started activities instead of launching them; this takes the next
        // recorded one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(app.getPackageName(), intent.getComponent().getPackageName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The extras map the passed values: true, "ad1", "home", and for TYPE_SELF_PULL_BACK the
        // int 8.
        assertTrue(intent.getBooleanExtra("Key_n_s_s", false));
        assertEquals("ad1", intent.getStringExtra("Key_s_ID"));
        assertEquals("home", intent.getStringExtra("Key_s_entrance"));
        assertEquals(8, intent.getIntExtra("Key_s_s_style", 0));
    }
}
