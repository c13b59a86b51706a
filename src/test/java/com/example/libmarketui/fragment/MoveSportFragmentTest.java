/*
 * Checks the sport fragment's today card, its BMI input, its sport timer and the link to step
 * history. Before each test, a record for today with 2500 steps and 50 calories is inserted
 * through StepCountModel, and only then is the fragment added. Each test gets fresh fields because
 * JUnit builds a new instance per test.
 */
package com.example.libmarketui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.libmarketui.StepHistoryActivity;
import com.makeramen.statistics.HealthStore;
import com.weldeza.mbxq.bean.db.StepCountBean;
import com.weldeza.mbxq.mvp.model.StepCountModel;
import com.weldeza.mbxq.mvp.view.fragment.DiaryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MoveSportFragmentTest {

    FragmentActivity host;
    StepCountBean today = new StepCountBean();
    MoveSportFragment fragment = MoveSportFragment.newInstance();

    @Before
    public void todayIsSaved() {
        host = Robolectric.setupActivity(FragmentActivity.class);
        StepCountModel steps = StepCountModel.getInstance(host);
        today.setDate(steps.getTodayDate());
        today.setCount(2500);
        today.setTotalCalories(50);
        // Inserted before commitNow, so the record exists when the fragment's view is built.
        steps.insertRecord(today);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void todaysStepsAreShownAndALoneDotIsNoBmi() {
        assertEquals("2500", ((TextView) fragment.getView().findViewById(R.id.tv_today_step)).getText().toString());
        // 1.75 km from 2500 steps means 0.7 m per step (2500 × 0.0007).
        assertEquals("1.75", ((TextView) fragment.getView().findViewById(R.id.tv_today_km)).getText().toString());
        assertEquals("50", ((TextView) fragment.getView().findViewById(R.id.tv_today_calories)).getText().toString());
        EditText weight = fragment.getView().findViewById(R.id.et_weight);
        EditText height = fragment.getView().findViewById(R.id.et_height);
        TextView value = fragment.getView().findViewById(R.id.tv_body_value);
        weight.requestFocus();
        weight.setText("60");
        height.requestFocus();
        // A lone dot is not a number, so the result shows the / placeholder instead of a BMI.
        height.setText(".");
        assertEquals("/\n健康指数", value.getText().toString());

        height.setText("170");
        // 60 kg at 1.70 m gives 60 / 2.89 = 20.76, shown to one decimal as 20.8.
        assertEquals("20.8\n健康指数", value.getText().toString());
        assertEquals(170f, HealthStore.getBmiResult().getHeight(), 0.01f);
    }

    @Test
    public void theSportTimerStopsWithTheView() {
        fragment.getView().findViewById(R.id.iv_start).performClick();
        // 2500 ms gives two one-second ticks.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        TextView time = fragment.getView().findViewById(R.id.tv_sport_time);
        assertEquals("00:00:02", time.getText().toString());

        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Three more seconds after removal leave the text at 00:00:02, so the timer stops with the
        // view.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:00:02", time.getText().toString());
    }

    @Test
    public void moreOpensTheStepHistoryWithTheSavedDays() {
        fragment.getView().findViewById(R.id.tv_today_more).performClick();
        // The click only records an intent in the shadow; the history activity is then built from
        // that intent by hand.
        Intent history = shadowOf(host).getNextStartedActivity();
        StepHistoryActivity activity = Robolectric.buildActivity(StepHistoryActivity.class, history).setup().get();
        DiaryFragment diary = (DiaryFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The saved record had no weight, so weight and BMI read 0.0.
        assertEquals(today.getDate() + "  2500步  50千卡  0.0kg  BMI 0.0", diary.adapter.getItem(0));
    }
}
