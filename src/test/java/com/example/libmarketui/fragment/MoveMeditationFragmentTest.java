/*
 * Hosts the meditation fragment in a bare activity and drives its start button against the main
 * looper clock. It checks the timer text, the seconds kept in HealthStore, and that counting ends
 * when the button stops it or the fragment is removed.
 */
package com.example.libmarketui.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.makeramen.statistics.HealthStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MoveMeditationFragmentTest {

    @Test
    public void theTimerCountsSecondsIntoTodaysMeditation() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        MoveMeditationFragment fragment = MoveMeditationFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View page = fragment.getView();
        page.findViewById(R.id.iv_start).performClick();
        // 3500 ms gives three whole one-second ticks, so the timer shows 00:00:03 and 3 seconds
        // are stored; the leftover half second does not count.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);

        assertEquals("00:00:03", ((TextView) page.findViewById(R.id.tv_timer)).getText().toString());
        assertEquals(3, HealthStore.getMeditationSeconds());
        assertEquals("今日冥想共计00分03秒", ((TextView) page.findViewById(R.id.tv_meditation_time)).getText().toString());

        page.findViewById(R.id.iv_start).performClick(); // stop
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five idle seconds after stopping add nothing.
        assertEquals(3, HealthStore.getMeditationSeconds());

        page.findViewById(R.id.iv_start).performClick(); // again, until the page goes
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // 1500 ms after the restart adds one tick (3 + 1 = 4). The 5 s after removal add none, so
        // the timer does not run without the view.
        assertEquals(4, HealthStore.getMeditationSeconds());
    }
}
