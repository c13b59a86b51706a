package com.weldeza.mbxq.mvp.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.makeramen.statistics.AppStorage;
import com.weldeza.mbxq.backend.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExitAppAdActivityTest {
    private BackendServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        AppStorage.userInfo = null;
        AppStorage.config = null;
        server = BackendServer.start(0).pointAppHere();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theExitAdClosesItselfAndTheMainScreen() {
        ActivityController<ExitAppAdActivity> exit = Robolectric.buildActivity(ExitAppAdActivity.class).create();
        assertFalse(exit.get().isFinishing());   // the ad is on screen
        assertTrue(shadowOf(exit.get().countDownTimer).hasStarted());   // the 8 s fallback runs
        exit.get().onBackPressed();
        assertFalse(exit.get().isFinishing());   // back cannot leave it

        ShadowLooper.idleMainLooper();           // the ad closes
        assertTrue(exit.get().adClosed);
        assertTrue(exit.get().isFinishing());
        assertTrue(main.get().isFinishing());
        exit.destroy();
    }
}
