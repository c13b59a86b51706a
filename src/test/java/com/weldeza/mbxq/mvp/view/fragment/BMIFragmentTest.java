/*
 * Robolectric tests of the BMI tab on the step counting screen. The first test fills in sex,
 * height and weight, and checks the computed index, the highlighted category, the advice text and
 * the values saved for today. It also checks the prompt shown for a bad or empty field. The second
 * test fakes an open keyboard by stretching the window and expects a touch outside the focused
 * field to hide it.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.db.StepCountBean;
import com.weldeza.mbxq.mvp.model.StepCountModel;
import com.weldeza.mbxq.mvp.view.activity.LittleTigerCountingStepsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BMIFragmentTest {

    @Test
    public void bmiIsComputedForEachInputAndAskedForWhenAFieldIsEmpty() throws Exception {
        LittleTigerCountingStepsActivity activity = HealthScreens.launch();
        activity.selectBmiTab();
        BMIFragment bmi = activity.bmiFragment;
        // Sex is chosen through a dialog fragment found in the activity's manager and answered
        // with the male button.
        bmi.bmiSex.performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BMISexSelectDialog) {
                f.getView().findViewById(R.id.bmi_male).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        bmi.edtSg.setText("170");
        bmi.edtTz.setText("65");
        assertEquals("男", bmi.bmiSex.getText().toString());
        // Worked value: 65 / (1.70 × 1.70) = 65 / 2.89 ≈ 22.49, shown with one decimal as 22.5,
        // which is in the normal range.
        assertEquals("BMI指数：22.5", bmi.tvBmiTips.getText().toString());
        assertTrue(bmi.tvZc.isSelected());

        bmi.edtTz.setText("80");
        // 80 / 2.89 ≈ 27.68, shown as 27.7 and marked as over the normal range.
        assertEquals("BMI指数：27.7", bmi.tvBmiTips.getText().toString());
        assertTrue(bmi.tvPp.isSelected());
        assertEquals("建议您控制饮食，增加运动，减重6.8Kg", bmi.tvJsTips.getText().toString());
        StepCountModel model = StepCountModel.getInstance(activity);
        StepCountBean today = model.queryByDate(model.getTodayDate());
        // Today's record holds the raw weight and the unrounded 27.68, and male is stored as 1.
        assertEquals(80f, today.getWeight(), 0.01f);
        assertEquals(27.68f, today.getBmi(), 0.01f);
        assertEquals(1, today.getSex());

        bmi.edtTz.setText(".");
        // A lone "." still counts as input, so the error view is shown.
        assertEquals(View.VISIBLE, bmi.tvError.getVisibility());
        bmi.edtTz.setText("");
        assertEquals(View.GONE, bmi.tvPp.getVisibility());
        assertEquals("请完善个人信息后查看BMI指数", bmi.tvError.getText().toString());
    }

    @Test
    public void aTapOutsideTheFocusedFieldHidesTheKeyboard() {
        // The static flag persists across tests in the same process, so it is reset before launch.
        LittleTigerCountingStepsActivity.hideKeyboardOnTouch = false; // static: set only by the keyboard listener
        LittleTigerCountingStepsActivity activity = HealthScreens.launch();
        activity.selectBmiTab();
        ShadowLooper.idleMainLooper();
        EditText weight = activity.bmiFragment.edtTz;
        weight.requestFocus();
        shadowOf(activity).setCurrentFocus(weight);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(weight, 0);
        View window = activity.getWindow().getDecorView(); // the keyboard covers the lower half of the window
        // Doubling the decor view's height and sending a global layout is what the keyboard
        // listener takes as the keyboard opening.
        window.layout(0, 0, window.getWidth(), window.getHeight() * 2);
        window.getViewTreeObserver().dispatchOnGlobalLayout();
        // The touch lands at (1, 1), outside the weight field, so the keyboard must close.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));

        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
