/*
 * Drives the sport page of a launched health screen. Sensor readings from HealthScreens.walk reach
 * the page after a poll of the step service, are stored in today's StepCountModel record and
 * appear in the diary tab. A recreated screen restores the count from that record, and a timed run
 * adds its calories to the totals. The tests idle the main looper for set times because the page
 * polls on a timer.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.weldeza.mbxq.bean.db.StepCountBean;
import com.weldeza.mbxq.mvp.model.StepCountModel;
import com.weldeza.mbxq.mvp.view.activity.LittleTigerCountingStepsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SportFragmentTest {

    @Test
    public void stepsFromTheSensorReachTheScreenTodaysRecordAndTheDiary() throws Exception {
        LittleTigerCountingStepsActivity activity = HealthScreens.launch();
        SportFragment sport = activity.sportFragment;
        HealthScreens.walk(1000); // first reading of the day is the base
        HealthScreens.walk(1250);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // one poll of the service

        assertEquals("250", sport.mTvStep.getText().toString());
        // 250 steps × 0.02 kcal = 5 kcal.
        assertEquals("5", sport.mTvKcal.getText().toString()); // 0.02 kcal a step
        StepCountModel model = StepCountModel.getInstance(RuntimeEnvironment.getApplication());
        StepCountBean today = model.queryByDate(model.getTodayDate());
        assertEquals(250, today.getCount());
        assertEquals(5, today.getTotalCalories());
        activity.bottomNavigation.setCurrentTab(3);
        ShadowLooper.idleMainLooper();
        // The diary line is built from today's record; weight and BMI show 0.0 because none were
        // set.
        assertEquals(today.getDate() + "  250步  5千卡  0.0kg  BMI 0.0", activity.diaryFragment.adapter.getItem(0));

        HealthScreens.controller.destroy(); // the poll and the binding end with the view
        // After destroy, no poll message is left queued and the page's service connection is among
        // the unbound ones.
        assertFalse(sport.handler.hasMessages(0));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(sport.stepConnection));
    }

    @Test
    public void aRecreatedHealthScreenResetsTheSportPageItShows() {
        HealthScreens.launch();
        HealthScreens.walk(1000);
        // 1040 − 1000 = 40 steps, the count the recreated page must show.
        HealthScreens.walk(1040);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        HealthScreens.controller.recreate();
        // recreate builds a new activity, so the new one is fetched and the old fragment
        // references are not used again.
        LittleTigerCountingStepsActivity activity = HealthScreens.controller.get();
        ShadowLooper.idleMainLooper();
        activity.bottomNavigation.setCurrentTab(1);
        activity.bottomNavigation.setCurrentTab(0); // resets the sport page from today's record
        assertTrue(activity.sportFragment.isAdded());
        assertEquals("40", activity.sportFragment.mTvStep.getText().toString());
        HealthScreens.controller.destroy();
    }

    @Test
    public void aTimedRunAddsItsCaloriesToTheTotals() throws Exception {
        LittleTigerCountingStepsActivity activity = HealthScreens.launch();
        SportFragment sport = activity.sportFragment;
        sport.mRun.performClick();
        ShadowLooper.idleMainLooper();
        SportTimeFragment run = (SportTimeFragment) activity.currentFragment;
        run.startButton.performClick();
        // Advances about a minute of run time, which must come to 10 kcal.
        ShadowLooper.idleMainLooper(63, TimeUnit.SECONDS); // about a minute: 10 kcal running
        run.startButton.performClick(); // stop: posts the CaloriesEvent
        ShadowLooper.idleMainLooper();

        assertEquals("10", sport.mTvRunKcal.getText().toString());
        // Only the run counted, so the go-fast value stays 0 and the total equals the run's 10.
        assertEquals("0", sport.mTvGoFastKcal.getText().toString());
        assertEquals("10", sport.mTvAllKcal.getText().toString());
        StepCountModel model = StepCountModel.getInstance(activity);
        assertEquals(10, model.queryByDate(model.getTodayDate()).getRunningCalories());
    }
}
