package com.weldeza.mbxq.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.provider.CalendarContract;
import android.view.View;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.UserManager;
import com.makeramen.statistics.xRV;
import com.weldeza.mbxq.backend.BackendServer;
import com.weldeza.mbxq.bean.response.UserInfo;
import com.weldeza.mbxq.mvp.view.activity.LittleTigerCountingStepsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SetUpFragmentTest {

    static SetUpFragment openSetUp(LittleTigerCountingStepsActivity activity) {
        activity.sportFragment.mSetUp.performClick();
        ShadowLooper.idleMainLooper();
        return (SetUpFragment) activity.currentFragment;
    }

    @Test
    public void theReminderSwitchAddsADailyCalendarEvent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() { // one calendar, id 3
            @Override public boolean moveToFirst() { return true; }
            @Override public long getLong(int column) { return 3; }
            @Override public void close() { }
        });
        SetUpFragment setUp = openSetUp(HealthScreens.launch());
        setUp.checkInRemindIcon.performClick();
        ShadowLooper.idleMainLooper();

        ContentValues event = null;
        for (ShadowContentResolver.InsertStatement insert : resolver.getInsertStatements()) {
            if (insert.getUri().equals(CalendarContract.Events.CONTENT_URI)) {
                event = insert.getContentValues();
            }
        }
        assertEquals("【走走有宝软件】签到啦，一大波金币在等你拿~", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(3L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals("FREQ=DAILY;COUNT=7", event.getAsString(CalendarContract.Events.RRULE));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), xRV.eJ());
        assertEquals(View.GONE, setUp.checkInRemindIcon.getVisibility());
    }

    @Test
    public void logoutClearsTheUserAndClosesTheSettings() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        AppStorage.userInfo = null;
        BackendServer server = BackendServer.start(0).pointAppHere();
        try {
            UserInfo user = new UserInfo();
            user.setUserUuid(server.newUser("dev1").uuid);
            UserManager.getInstance().saveUserInfo(user);
            server.user(user.getUserUuid()).online = true;
            SetUpFragment setUp = openSetUp(HealthScreens.launch());
            setUp.logoutLayout.performClick();
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();

            assertFalse(UserManager.getInstance().isLoggedIn());
            assertFalse(server.user(user.getUserUuid()).online);
            assertFalse(setUp.isAdded()); // LogoutEvent closed the page
        } finally {
            server.stop();
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
    }
}
