/*
 * Shows today's step count, distance and calories, a BMI calculator driven by height and weight
 * inputs, and an exercise stopwatch. initViews reads today's StepCountBean from StepCountModel and
 * restores the height and weight saved in HealthStore. Edits to either field while it has focus
 * run computeBmi through inputWatcher, which saves parsable values and updates the two body-state
 * labels. showBodyState indexes two parallel arrays by the level from classifyBmi; bmi -1 with
 * index 0 means no result and also zeroes the saved values. The stopwatch is a Handler runnable
 * that reposts itself, is toggled by the start button, is reset when the page is hidden and stores
 * nothing.
 */
package com.example.libmarketui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.libmarketui.StepHistoryActivity;
import com.example.libmarketui.bean.BmiResultBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.statistics.ToastUtil;
import com.makeramen.statistics.GatedLogger;
import com.makeramen.statistics.HealthStore;
import com.weldeza.mbxq.bean.db.StepCountBean;
import com.weldeza.mbxq.mvp.model.StepCountModel;

import java.util.List;
import java.util.Locale;

/**
 * Description : Move运动相关的fragment
 */
public class MoveSportFragment extends BaseMvpFragment {
    /**
     * Seconds shown by the next timer tick; zeroed on stop and on reset.
     */
    private int elapsedSeconds = 0;

    private EditText heightInput;

    private EditText weightInput;

    private TextView bodyStateView;
    private TextView bodyValueView;
    private ImageView startButton;
    private TextView sportTimeView;
    /**
     * Indexed by level: 0 is the no-result placeholder and 1 to 4 are the classifyBmi levels, so
     * bodyStateColors must keep the same length and order.
     */
    private String[] bodyStates = new String[]{
            "/",
            "偏瘦",
            "正常",
            "过重",
            "肥胖"
    };
    private int[] bodyStateColors = new int[]{
            R.color.color_999999,
            R.color.color_EA84E6,
            R.color.color_67D372,
            R.color.color_FFB155,
            R.color.color_F67B7B
    };
    private Handler handler;

    public static MoveSportFragment newInstance() {
        Bundle bundle = new Bundle();
        MoveSportFragment fragment = new MoveSportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crazy_sport_layout;
    }

    @Override
    public void initViews(View contentView) {
        handler = new Handler();

        bodyStateView = contentView.findViewById(R.id.tv_body_state);
        bodyValueView = contentView.findViewById(R.id.tv_body_value);
        TextView stepView = contentView.findViewById(R.id.tv_today_step);
        TextView kmView = contentView.findViewById(R.id.tv_today_km);
        sportTimeView = contentView.findViewById(R.id.tv_sport_time);
        TextView caloriesView = contentView.findViewById(R.id.tv_today_calories);
        // Today's record as SportFragment saved it; 0.7 m a step.
        StepCountModel stepModel = StepCountModel.getInstance(getContext());
        StepCountBean today = stepModel.queryByDate(stepModel.getTodayDate());
        // With no record for today, the three labels keep their layout text.
        if (today != null) {
            stepView.setText(String.valueOf(today.getCount()));
            // Locale.US keeps a dot as the decimal separator on every device; e.g. 10000 steps
            // show 7.00.
            kmView.setText(String.format(Locale.US, "%.2f", today.getCount() * 0.0007));
            caloriesView.setText(String.valueOf(today.getTotalCalories()));
        }
        heightInput = contentView.findViewById(R.id.et_height);
        weightInput = contentView.findViewById(R.id.et_weight);
        startButton = contentView.findViewById(R.id.iv_start);
        contentView.findViewById(R.id.tv_today_more).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StepHistoryActivity.startActivity(getActivity());
            }
        });
        // inputWatcher is attached only while a field has focus, so the setText calls further down
        // do not run computeBmi.
        heightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    //获取焦点时  输入
                    heightInput.addTextChangedListener(inputWatcher);
                } else {
                    //失去焦点时  取消
                    heightInput.removeTextChangedListener(inputWatcher);
                }
            }
        });
        weightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    //获取焦点时  输入
                    weightInput.addTextChangedListener(inputWatcher);
                } else {
                    //失去焦点时  取消
                    weightInput.removeTextChangedListener(inputWatcher);
                }
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startButton.setSelected(!startButton.isSelected());
                startButton.setImageResource(startButton.isSelected() ? R.drawable.ic_stop_move : R.drawable.ic_start_move);
                setTimerRunning(startButton.isSelected());
            }
        });

        //读取保存的身高体重并显示BMI
        BmiResultBean bean = HealthStore.getBmiResult();
        if (null != bean) {
            // A stored height or weight of 0 or less counts as no result, and showBodyState(-1, 0)
            // then resets the store to zeros.
            if (0f < bean.getHeight() && 0f < bean.getWeight()) {
                heightInput.setText(String.valueOf(bean.getHeight()));
                weightInput.setText(String.valueOf(bean.getWeight()));

                //BMI = 体重（单位：Kg）除以身高（单位：m）的平方，身高输入单位为cm
                double bmi = bean.getWeight() / Math.pow((bean.getHeight() / 100.0), 2);
                showBodyState(bmi, classifyBmi(bmi));
            } else {
                showBodyState(-1, 0);
            }
        } else {
            showBodyState(-1, 0);
        }
    }

    private void resetTimer() {
        handler.removeCallbacks(timerRunnable);
        // Drops every pending callback on this handler as well as timerRunnable, then restores the
        // idle button and display.
        handler.removeCallbacksAndMessages(null);
        elapsedSeconds = 0;
        startButton.setSelected(false);
        startButton.setImageResource(R.drawable.ic_start_move);
        sportTimeView.setText("00:00:00");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //运动界面不可见时，重置计时器
        if (getView() != null && !isVisibleToUser) {
            resetTimer();
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(timerRunnable);
        super.onDestroyView();
    }

    /**
     * Runs on every edit of either focused field, so intermediate values are saved too; e.g.
     * typing height 170 with weight 65 stores height 1, 17 and then 170, and height 1 gives BMI
     * 650000 (level 4) until the later digits arrive.
     */
    private void computeBmi() {
        String heightText = heightInput.getText().toString().trim();
        String weightText = weightInput.getText().toString().trim();

        // An empty field clears the result and, through showBodyState, any saved height and
        // weight.
        if (TextUtils.isEmpty(heightText)) {
            showBodyState(-1, 0);
            return;
        }
        if (TextUtils.isEmpty(weightText)) {
            showBodyState(-1, 0);
            return;
        }

        double height;
        double weight;
        try {
            height = Double.parseDouble(heightText);
            weight = Double.parseDouble(weightText);
        } catch (NumberFormatException e) {
            showBodyState(-1, 0); // "." alone is not a number yet
            return;
        }
        // Only an exact zero is rejected; if the cleared field is the focused one, inputWatcher
        // re-enters computeBmi and takes the empty-text branch.
        if (0.0 == height) {
            heightInput.setText("");
            showBodyState(-1, 0);
            ToastUtil.show("请输入正确的身高");
            return;
        }
        if (0.0 == weight) {
            weightInput.setText("");
            showBodyState(-1, 0);
            ToastUtil.show("请输入正确的体重");
            return;
        }
        // Values are stored as typed, in cm and kg, and initViews recomputes the BMI from them on
        // the next load.
        HealthStore.saveBmi(height, weight);

        //BMI = 体重（单位：Kg）除以身高（单位：m）的平方，身高输入单位为cm
        double bmi = weight / Math.pow((height / 100), 2);
        showBodyState(bmi, classifyBmi(bmi));
    }

    private void showBodyState(double bmi, int level) {
        // -1 is the no-result sentinel: it forces level 0 whatever level was passed and zeroes any
        // saved height and weight, so a later initViews shows the placeholder.
        if (bmi == -1) {
            level = 0;

            //BMI无效时  重置保存的身高体重
            if(null != HealthStore.getBmiResult()){
                HealthStore.saveBmi(0,0);
            }
        }
        int color = getResources().getColor(bodyStateColors[level]);
        bodyStateView.setText(buildStyledText(bodyStates[level], "身体状态", color));
        // Level 0 shows the placeholder "/" instead of a number; other levels show one decimal,
        // e.g. 22.49 as 22.5.
        bodyValueView.setText(buildStyledText(level == 0 ? bodyStates[level] : String.format("%.1f", bmi), "健康指数", color));
    }

    @Override
    public void initListeners(View contentView) {

    }

    /**
     * Only the data part before the newline gets the color, an 18 dp size (the true flag makes the
     * size device-independent) and bold; the trailer line keeps the view's own style.
     */
    private CharSequence buildStyledText(String data, String trailer, int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(data);
        int end = ssb.length();
        ssb.append("\n");
        ssb.append(trailer);
        ssb.setSpan(new ForegroundColorSpan(color), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(18, true), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public void setTimerRunning(boolean running) {
        if (running) {
            // Each true call posts a further chain; the start button alternates true and false, so
            // calls from it start one chain at a time.
            handler.post(timerRunnable);
        } else {
            elapsedSeconds = 0;
            handler.removeCallbacks(timerRunnable);
        }
    }

    /***
     * @param bmi BMI小于18.5为偏瘦
     * BMI在18.5—23.9之间为正常
     * BMI在24—27.9之间为过重
     * BMI在28以上为肥胖
     */
    public int classifyBmi(double bmi) {
        // Boundaries move up a level: 18.5 is level 2, 24.0 is level 3 and 28.0 is level 4, so
        // 23.95 is still level 2; the starting 2 is overwritten in every branch.
        int level = 2;
        if (bmi < 18.5) {
            level = 1;
        } else if (bmi < 24.0) {
            level = 2;
        } else if (bmi < 28.0) {
            level = 3;
        } else {
            level = 4;
        }
        return level;
    }

    private Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            // Hours wrap at 24; e.g. 90000 s is 25 h and shows 01:00:00.
            int hour = (elapsedSeconds / 3600) % 24;               // 时
            int minute = elapsedSeconds % 3600 / 60;               // 分
            String t = String.format("%02d:%02d:%02d", hour, minute, elapsedSeconds % 60);
            GatedLogger.logWarn("SportTime", "time："+t + "===hour:"+hour+"===minute:"+minute+"===seconds:"+elapsedSeconds);
            sportTimeView.setText(t);
            // Unlike the meditation timer, nothing is stored; the count is only displayed, and the
            // runnable reposts itself each second until it is removed.
            elapsedSeconds++;
            //间隔一秒刷新时间
            handler.postDelayed(this, 1000);
        }
    };

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields share this watcher, so an edit to either one recomputes from the current
            // text of both.
            computeBmi();
        }
    };


}
