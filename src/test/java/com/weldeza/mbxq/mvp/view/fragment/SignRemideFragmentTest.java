/*
 * Shows the sign-in reminder dialog over a bare FragmentActivity, with calendar permissions
 * granted and one fake calendar. Tapping its open button must write a calendar event with this
 * title, store today's date in AppStorage and close the dialog.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentActivity;

import com.makeramen.statistics.AppStorage;
import com.weldeza.mbxq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SignRemideFragmentTest {

    @Test
    public void openingAddsTheEventAndTheSettingsPageSeesTheDate() {
        // Granted before the dialog opens, the same set-up as the settings page's reminder test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver resolver = HealthScreens.oneCalendar();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        SignRemideFragment dialog = SignRemideFragment.newInstance();
        dialog.show(host.getSupportFragmentManager(), "signRemide");
        ShadowLooper.idleMainLooper();
        dialog.getView().findViewById(R.id.tv_open).performClick();
        ShadowLooper.idleMainLooper();

        // This title differs from the one SetUpFragmentTest expects; each screen writes its own
        // wording.
        assertEquals("【迈步向前】签到啦，一大波金币在等你拿~",
                HealthScreens.calendarEvent(resolver).getAsString(CalendarContract.Events.TITLE));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), AppStorage.getSignRemindTime()); // what SetUpFragment reads
        assertFalse(dialog.isAdded());
    }
}
