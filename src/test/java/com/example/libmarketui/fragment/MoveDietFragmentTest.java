/*
 * Drives the step-counting activity to its diet tab and records water and a meal there, checking
 * both the views and the values kept in HealthStore. The step service is first mapped in-process,
 * so a bind to TodayStepService gets the binder of a Robolectric-built service. Two drink taps at
 * 300 ml and a check-in on the first meal row are then traced through to the stored results.
 */
package com.example.libmarketui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.makeramen.statistics.HealthStore;
import com.today.step.lib.TodayStepService;
import com.weldeza.mbxq.mvp.view.activity.LittleTigerCountingStepsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MoveDietFragmentTest {

    @Test
    public void waterAndDietAreRecordedForToday() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric connects a bindService call only to a component mapped here, so the real
        // onBind binder is registered for TodayStepService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                Robolectric.buildService(TodayStepService.class).create().get().onBind(null));
        LittleTigerCountingStepsActivity activity = Robolectric.setupActivity(LittleTigerCountingStepsActivity.class);
        activity.bottomNavigation.getChildAt(2).performClick(); // the diet tab
        ShadowLooper.idleMainLooper();
        // Index 2 matches the clicked tab, so the pager followed the bottom navigation.
        assertEquals(2, activity.viewPager.getCurrentItem());
        View page = activity.dietFragment.getView();

        EditText cup = page.findViewById(R.id.et_classes);
        cup.requestFocus();
        cup.setText("300");
        page.findViewById(R.id.btn_drink).performClick();
        // Two taps at 300 ml each give a total of 2 × 300 = 600ml and a count of 2.
        page.findViewById(R.id.btn_drink).performClick();
        assertEquals(300, HealthStore.getCupVolume());
        assertEquals("600ml", ((TextView) page.findViewById(R.id.tv_drink_value)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_drink_count)).getText().toString());

        RecyclerView diet = page.findViewById(R.id.rv_diet_list);
        diet.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_sure).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // next frame lays the list out again
        assertTrue(HealthStore.getCheckedDiet().contains("早餐"));
        // The holder is fetched again after the relayout, so the button text is read from the row
        // as it is now bound.
        TextView button = diet.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_sure);
        assertEquals("已打卡", button.getText().toString());
    }
}
