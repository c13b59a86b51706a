/*
 * Robolectric test of the exit ad screen that sits on top of a live main screen. A main screen is
 * built and its queued work drained before the test, and it is torn down afterwards. The test
 * creates the ad screen and checks that the back press is ignored while the fallback timer runs.
 * It then drains the main looper and expects the ad to report itself closed, with both screens
 * finishing.
 */
package com.weldeza.mbxq.mvp.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.weldeza.mbxq.backend.BackendRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExitAppAdActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what the main screen queued during setup, so the ad screen is created over a
        // settled host.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    @Test
    public void theExitAdClosesItselfAndTheMainScreen() {
        // Only create() is driven, so the timer being started proves that creation alone starts
        // it.
        ActivityController<ExitAppAdActivity> exit = Robolectric.buildActivity(ExitAppAdActivity.class).create();
        assertFalse(exit.get().isFinishing());   // the ad is on screen
        assertTrue(shadowOf(exit.get().countDownTimer).hasStarted());   // the 8 s fallback runs
        exit.get().onBackPressed();
        assertFalse(exit.get().isFinishing());   // back cannot leave it

        // Running the queued work lets the ad's close path run, and that path must finish the main
        // screen too.
        ShadowLooper.idleMainLooper();           // the ad closes
        assertTrue(exit.get().adClosed);
        assertTrue(exit.get().isFinishing());
        assertTrue(main.get().isFinishing());
        exit.destroy();
    }
}
