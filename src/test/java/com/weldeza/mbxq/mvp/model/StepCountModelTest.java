package com.weldeza.mbxq.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldeza.mbxq.bean.db.StepCountBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StepCountModelTest {

    /** SportFragment (steps) and BMIFragment (BMI) both save today: one record holds both. */
    @Test
    public void stepsAndBmiOfOneDayShareOneRecord() {
        StepCountModel model = StepCountModel.getInstance(RuntimeEnvironment.getApplication());
        String today = model.getTodayDate();

        // SportFragment.saveStepRecord: nothing yet today, so insertRecord.
        StepCountBean steps = new StepCountBean();
        steps.setCount(1200);
        steps.setDate(today);
        model.insertRecord(steps);

        // BMIFragment.saveRecord: today's record exists, so updateRecord.
        StepCountBean bmi = model.queryByDate(today);
        bmi.setBmi(22.5f);
        model.updateRecord(bmi);

        // A second insert for the same day replaces, never adds.
        StepCountBean again = model.queryByDate(today);
        again.setCount(1500);
        model.insertRecord(again);

        assertEquals(1, model.queryAll().size());
        StepCountBean saved = model.queryByDate(today);
        assertEquals(1500, saved.getCount());
        assertEquals(22.5f, saved.getBmi(), 0.001f);
        assertTrue(model.isSameAsLastRecordDate(today));
    }
}
