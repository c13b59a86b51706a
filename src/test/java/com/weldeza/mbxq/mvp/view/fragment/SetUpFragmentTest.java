/*
 * Tests the settings page, which openSetUp reaches through the sport tab of a freshly launched
 * health screen. The tests cover the calendar reminder switch, the cache size and its clearing,
 * the privacy, about and feedback rows, and logout. Confirm dialogs are accepted through their
 * positive button, and the looper is idled after each click so posted events reach the page.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.WebView;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.backend.BackendServer;
import com.weldeza.mbxq.mvp.view.activity.LittleTigerCountingStepsActivity;
import com.weldeza.mbxq.mvp.view.activity.SecurityPrivacyActivity;
import com.weldeza.mbxq.mvp.view.activity.UserPrivacyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SetUpFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Expects an activity from HealthScreens.launch and expects the click to leave the settings
     * page as currentFragment.
     */
    static SetUpFragment openSetUp(LittleTigerCountingStepsActivity activity) {
        activity.sportFragment.mSetUp.performClick();
        ShadowLooper.idleMainLooper();
        return (SetUpFragment) activity.currentFragment;
    }

    @Test
    public void theReminderSwitchAddsADailyCalendarEvent() {
        // Permissions and the fake calendar with id 3 are set before launch, and the inserted
        // event is expected to use that id.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver resolver = HealthScreens.oneCalendar();
        SetUpFragment setUp = openSetUp(HealthScreens.launch());
        setUp.checkInRemindIcon.performClick();
        ShadowLooper.idleMainLooper();

        ContentValues event = HealthScreens.calendarEvent(resolver);
        assertEquals("【走走有宝软件】签到啦，一大波金币在等你拿~", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(3L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        // The event repeats daily, seven times in all.
        assertEquals("FREQ=DAILY;COUNT=7", event.getAsString(CalendarContract.Events.RRULE));
        // The stored reminder date is today in yyyy-MM-dd, and the switch icon is then hidden.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), AppStorage.getSignRemindTime());
        assertEquals(View.GONE, setUp.checkInRemindIcon.getVisibility());
    }

    @Test
    public void theCacheSizeIsShownAndClearingEmptiesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "img");
        // 2048 bytes is 2048 / 1024 = 2.0 KB, which is the label the page is expected to show.
        Files.write(cached.toPath(), new byte[2048]);
        SetUpFragment setUp = openSetUp(HealthScreens.launch());
        assertEquals("2.0KB", setUp.cacheSizeText.getText().toString());
        setUp.cacheClearLayout.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(cached.exists());
        assertEquals("0.0KB", setUp.cacheSizeText.getText().toString()); // ClearCacheEvent reached the page
    }

    @Test
    public void theRowsOpenPrivacyAboutAndFeedback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LittleTigerCountingStepsActivity activity = HealthScreens.launch();
        SetUpFragment setUp = openSetUp(activity);
        setUp.securityPrivacyLayout.performClick();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        // The intent the privacy row started is replayed into a real SecurityPrivacyActivity so
        // the URL its WebView loads can be read.
        WebView page = Robolectric.buildActivity(SecurityPrivacyActivity.class, privacy).setup().get().findViewById(R.id.web_view);
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
        // open throws if the asset does not exist, so this checks that the loaded URL points at a
        // real file.
        app.getAssets().open("privacy.html").close();
        setUp.privacyLayout.performClick();
        assertEquals(UserPrivacyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        setUp.getView().findViewById(R.id.rl_item9).performClick();
        // The feedback row starts a wrapper intent that carries the mail intent in EXTRA_INTENT,
        // so the inner intent is unpacked before checking it.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@support.example", mail.getDataString());

        setUp.aboutUsLayout.performClick();
        ShadowLooper.idleMainLooper();
        // The expected text is read from the package manager, so it follows whatever versionName
        // the build has.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals(version, ((AboutUsFragment) activity.currentFragment).textView2.getText().toString());
    }

    @Test
    public void logoutClearsTheUserAndClosesTheSettings() {
        // The server marks the user online and 1200 coins are saved locally, so the asserts can
        // see logout clear both.
        BackendServer.User online = backend.loggedInUser();
        online.online = true;
        UserManager.getInstance().saveCoinNumber(1200);
        SetUpFragment setUp = openSetUp(HealthScreens.launch());
        setUp.logoutLayout.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(0, UserManager.getInstance().getCoinNumber());
        assertFalse(online.online);
        assertFalse(setUp.isAdded()); // LogoutEvent closed the page
    }
}
