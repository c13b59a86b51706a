/*
 * Lets the user enter weight in kilograms, height in centimetres and sex, then shows a BMI value,
 * a needle gauge, one highlighted status label out of three and an advice text. The inputs live in
 * mWeight, mHeight and mSex. Each text edit or sex choice updates its field and then calls
 * updateBmi, which saves all three to KvStore, recomputes and redraws. loadSettings puts the
 * stored inputs back into the fields and views when data is initialised and whenever onVisible
 * runs. When all three inputs are positive, the BMI is also stored under BMI_KEY and written into
 * today's StepCountBean through saveRecord.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.statistics.KvStore;
import com.makeramen.statistics.SoftKeyBoardListener;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.db.StepCountBean;
import com.weldeza.mbxq.mvp.model.StepCountModel;
import com.weldeza.mbxq.mvp.view.activity.LittleTigerCountingStepsActivity;
import com.weldeza.mbxq.widget.BmiTextView;

import java.text.ParseException;
import java.util.List;
import java.util.Locale;

public class BMIFragment extends BaseMvpFragment {

    @BindView(R.id.edt_tz)
    public EditText edtTz;
    @BindView(R.id.edt_sg)
    public EditText edtSg;
    @BindView(R.id.bmi_sex)
    public TextView bmiSex;
    @BindView(R.id.tv_bmi_tips)
    public TextView tvBmiTips;
    @BindView(R.id.tv_js_tips)
    public TextView tvJsTips;
    @BindView(R.id.iv_noddle)
    public ImageView ivNoddle;
    @BindView(R.id.tv_ps)
    public BmiTextView tvPs;
    @BindView(R.id.tv_zc)
    public BmiTextView tvZc;

    /**
     * Bound to R.id.rl_record; it is the only view shown while any input is missing, and it holds
     * the prompt text.
     */
    @BindView(R.id.rl_record)
    public TextView tvError;


    @BindView(R.id.tv_pp)
    public BmiTextView tvPp;

    /**
     * Shown and hidden as a group together with the three status labels and the advice text.
     */
    @BindView(R.id.iv_temp_1)
    public View iv_temp_1;
    @BindView(R.id.iv_temp_2)
    public View iv_temp_2;
    @BindView(R.id.iv_temp_3)
    public View iv_temp_3;
    /**
     * Kilograms parsed from edtTz; 0 means nothing usable was entered.
     */
    public float mWeight = 0;//体重
    /**
     * Whole centimetres from edtSg; updateBmi divides by 100 to get metres.
     */
    public int mHeight = 0;//身高
    /**
     * 0 means unset; updateBmi treats any value at or below 0 as incomplete input.
     */
    public int mSex = 0;//性别 1男 2女
    /**
     * The needle animation currently running, kept so it can be cancelled before a new one starts
     * or when the view is destroyed.
     */
    public ValueAnimator animator;
    /**
     * KvStore keys; the three input keys are rewritten on every updateBmi call, BMI_KEY only when
     * a BMI is computed.
     */
    public static String HEIGHT_KEY = "SG_KEY";
    public static String BMI_KEY = "BMI_KEY";
    public static String SEX_KEY = "SEX_KEY";
    public static String WEIGHT_KEY = "TZ_KEY";

    public static BMIFragment newInstance() {
        Bundle args = new Bundle();

        // Arguments are an empty Bundle; nothing is read back from them.
        BMIFragment fragment = new BMIFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bmi;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Re-reads the stored inputs every time the fragment becomes visible.
        loadSettings();
    }

    public final void loadSettings() {
        // All three fields are read before any setText because setText fires the TextWatchers from
        // initData. Each watcher calls updateBmi, which writes all three fields back to KvStore,
        // so reading first means the loaded values are saved, not stale ones.
        mWeight = KvStore.getInstance().getFloat(WEIGHT_KEY, 0f);
        mHeight = KvStore.getInstance().getInt(HEIGHT_KEY, 0);
        mSex = KvStore.getInstance().getInt(SEX_KEY, 0);
        // A stored 0 leaves the label as it is; 1 shows 男 and any other nonzero value shows 女.
        if (mSex != 0) {
            bmiSex.setText(mSex == 1 ? "男" : "女");
        }
        if (mWeight != 0) {
            edtTz.setText(String.valueOf(mWeight));
        }
        if (mHeight != 0) {
            edtSg.setText(String.valueOf(mHeight));
        }
        // Called even when no text was set, so the gauge and hints always match the loaded state;
        // all zeros shows the prompt.
        updateBmi();
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the needle animation so its update listener no longer rotates ivNoddle once the
        // view is gone.
        cancelAnimation();
    }

    @Override
    public void initData() {
        // 体重
        edtTz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String tz = edtTz.getText().toString();
                try {
                    // Empty text gives 0, which updateBmi treats as missing input.
                    mWeight = TextUtils.isEmpty(tz) ? 0.0f : Float.parseFloat(tz);
                } catch (NumberFormatException e) {
                    mWeight = 0.0f; // "." alone
                }
                updateBmi();
            }
        });
        // 身高
        edtSg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String sg = edtSg.getText().toString();
                if (TextUtils.isEmpty(sg)) {
                    mHeight = 0;
                } else {
                    // Height is parsed as a whole number of centimetres.
                    mHeight = Integer.parseInt(sg);
                }
                updateBmi();
            }
        });
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyboardHeight) {
                // The static flag on LittleTigerCountingStepsActivity is true only while the soft
                // keyboard is showing.
                LittleTigerCountingStepsActivity.hideKeyboardOnTouch = true;
            }

            @Override
            public void keyBoardHide(int keyboardHeight) {
                // Both fields lose focus when the keyboard closes, so neither keeps a cursor.
                edtTz.clearFocus();
                edtSg.clearFocus();
                LittleTigerCountingStepsActivity.hideKeyboardOnTouch = false;
            }
        });

        bmiSex.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            BMISexSelectDialog bmiSexSelectDialog = BMISexSelectDialog.newInstance();
            // The listener runs only for male (1) or female (2); cancel leaves mSex and the label
            // unchanged.
            bmiSexSelectDialog.setSexListener(selectedSex -> {
                mSex = selectedSex;
                bmiSex.setText(mSex == 1 ? "男" : "女");
                updateBmi();
            });
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            bmiSexSelectDialog.show(fragmentManager, "");
            VdsAgent.showDialogFragment(bmiSexSelectDialog, fragmentManager, "");
        });
        // Runs after the watchers are attached, so the restored text also passes through them into
        // updateBmi.
        loadSettings();
    }

    /**
     * 刷新BMI
     * BMI = Weight / Height^2
     * BMI（身体质量指数 )=体重（kg） ÷身高^2 （m）
     * 男	BMI＜20%	BMI20%～25%	BMI＞25%
     * 女	BMI＜13%	BMI13%～23%	BMI＞23%
     */
    public final void updateBmi() {
        // Saved on every call, even with incomplete input, so partial entries survive until the
        // next load.
        KvStore.getInstance().putFloat(WEIGHT_KEY, mWeight);
        KvStore.getInstance().putInt(HEIGHT_KEY, mHeight);
        KvStore.getInstance().putInt(SEX_KEY, mSex);

        if (mHeight <= 0 || mWeight <= 0 || mSex <= 0) {
            // Zero rotation is the same angle a BMI of exactly half of maxBmi produces.
            rotateNeedle(0);
            setViewsHidden(true, tvPs, tvPp, tvZc, iv_temp_1, iv_temp_2, iv_temp_3, tvJsTips);
            setViewsHidden(false, tvError);
            tvBmiTips.setText("BMI指数");
            tvError.setText("请完善个人信息后查看BMI指数");
        } else {
            setViewsHidden(false, tvPs, tvPp, tvZc, iv_temp_1, iv_temp_2, iv_temp_3, tvJsTips);
            setViewsHidden(true, tvError);
            // Example: 170 cm and 50 kg give 1.7 m, 1.7² = 2.89, and BMI 50 / 2.89 ≈ 17.3, shown
            // as "17.3".
            float heightM = mHeight / 100.0f;//m
            float bmi = mWeight / (heightM * heightM);
            // The default locale may print a comma as the decimal separator.
            String bmiStr = String.format(Locale.getDefault(), "%.1f", bmi);
            tvBmiTips.setText(String.format("BMI指数：%s", bmiStr));
            KvStore.getInstance().putFloat(BMI_KEY, bmi);
            // If saving fails, the stack trace is printed and the display still updates.
            try {
                saveRecord(bmi, mWeight, mSex);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Full scale of the gauge is 40 for sex 1 and 36 for any other sex.
            float maxBmi = 40;
            if (mSex == 1) {
                if (bmi < 20) {
                    // Example: 170 cm and 50 kg give 2.89 × 20 − 51 = 6.8, so the text reads
                    // 增重6.8Kg.
                    float gainWeight = heightM * heightM * 20 - (mWeight + 1);
                    updateStatusHint(1, gainWeight);
                } else if (bmi > 25) {
                    // Example: 180 cm and 90 kg give BMI ≈ 27.8, and 90 − (3.24 × 25 + 1) = 8.0 kg
                    // to lose.
                    float reduceWeight = mWeight - (heightM * heightM * 25 + 1);
                    updateStatusHint(2, reduceWeight);
                } else {
                    updateStatusHint(3, 0);
                }
            } else {
                // Every positive sex other than 1 uses these limits. Below 13 the suggested gain
                // aims at a BMI of 18, and above 23 the loss aims at 23.
                maxBmi = 36;
                if (bmi < 13) {
                    float gainWeight = heightM * heightM * 18 - (mWeight + 1);
                    updateStatusHint(1, gainWeight);
                } else if (bmi > 23) {
                    float reduceWeight = mWeight - (heightM * heightM * 23 + 1);
                    updateStatusHint(2, reduceWeight);
                } else {
                    updateStatusHint(3, 0);
                }
            }
            // Maps 0..maxBmi onto −90..90 degrees. Male BMI 20 gives 0, and 17.3 gives about
            // −12.2. Values above maxBmi exceed 90 and are clamped by rotateNeedle.
            float endAngle = (float) (bmi / maxBmi * 180.0f - 90.0f);
            rotateNeedle(endAngle);
        }
    }

    /**
     * State 1 highlights tvPs with a gain text and state 2 highlights tvPp with a loss text; both
     * show weightChange to one decimal. State 3 highlights tvZc; any other state changes nothing.
     */
    public final void updateStatusHint(int state, float weightChange) {
        switch (state) {
            case 1:
                tvPs.setMySelect(true);
                tvPp.setMySelect(false);
                tvZc.setMySelect(false);
                tvJsTips.setText(String.format(Locale.getDefault(), "建议您适当补充营养，增重%.1fKg", weightChange));
                break;
            case 2:
                tvPs.setMySelect(false);
                tvPp.setMySelect(true);
                tvZc.setMySelect(false);
                tvJsTips.setText(String.format(Locale.getDefault(), "建议您控制饮食，增加运动，减重%.1fKg", weightChange));
                break;
            case 3:
                tvPs.setMySelect(false);
                tvPp.setMySelect(false);
                tvZc.setMySelect(true);
                tvJsTips.setText("您的体重非常健康，请继续保持");
                break;
        }
    }

    public final void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Clamps the target to −90..90 and animates for one second from the needle's current rotation,
     * so an interrupted animation carries on from where it stopped.
     */
    public final void rotateNeedle(float endPlace) {
        cancelAnimation();
        float finalEndPlace = endPlace;
        if (endPlace > 90) {
            finalEndPlace = 90;
        }
        if (endPlace < -90) {
            finalEndPlace = -90;
        }
        animator = ValueAnimator.ofFloat(ivNoddle.getRotation(), finalEndPlace);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            ivNoddle.setRotation(value);
        });
        animator.start();
    }

    /**
     * Each view becomes GONE or VISIBLE and is reported to VdsAgent; an empty argument list does
     * nothing.
     */
    public final void setViewsHidden(boolean hide, View... views) {
        for (View v : views) {
            int visibility = hide ? View.GONE : View.VISIBLE;
            v.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(v, visibility);
        }
    }

    /**
     * 保存当天的BMI、体重和性别
     */
    public final void saveRecord(float bmi, float weight, int sex) throws ParseException {

        // Looks up today's StepCountBean by the model's date string and sets bmi, weight and sex
        // on it. An existing record is updated with its other fields unchanged; otherwise a new
        // bean dated today is inserted. ParseException from the model is passed up to updateBmi.
        StepCountModel stepCountModel = StepCountModel.getInstance(this.getContext());
        //获取当前日期
        String dateNow = stepCountModel.getTodayDate();
        //查询当天记录
        StepCountBean stepCountBean = StepCountModel.getInstance(getActivity()).queryByDate(dateNow);
        //创建一条当天的对象，更新值
        boolean isNew = false;

        if (stepCountBean == null) {
            isNew = true;
            stepCountBean = new StepCountBean();
        }
        stepCountBean.setBmi(bmi);
        stepCountBean.setWeight(weight);
        stepCountBean.setSex(sex);

        if (!isNew) {
            //根据对象更新数据
            StepCountModel.getInstance(this.getContext()).updateRecord(stepCountBean);
        } else {
            stepCountBean.setDate(StepCountModel.getInstance(this.getContext()).getTodayDate());// 重新赋值date
            //保存新的数据
            StepCountModel.getInstance(this.getContext()).insertRecord(stepCountBean);
        }
    }

}
