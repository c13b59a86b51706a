/*
 * A full-screen dialog offers male, female and cancel, and reports the choice to a
 * SexSelectListener. The host sets the listener with setSexListener before showing the dialog.
 * Male passes 1, female passes 2, cancel passes nothing, and every option closes the dialog.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.weldeza.mbxq.R;

import java.util.List;

public class BMISexSelectDialog extends BaseMvpDialogFragment {

    public SexSelectListener sexListener;

    public static BMISexSelectDialog newInstance() {
        return new BMISexSelectDialog();
    }

    /**
     * May stay null; clicks then only dismiss the dialog.
     */
    public void setSexListener(SexSelectListener listener) {
        this.sexListener = listener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the window to fill the screen, centred, on every resume; getDialog must be
        // non-null here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sex_select;
    }

    @OnClick({R.id.bmi_male, R.id.tv_female, R.id.tv_cancel})
    public void onSureExitClicked(View view) {
        switch (view.getId()) {
            case R.id.bmi_male:
                if (sexListener != null) {
                    sexListener.onSexSelected(1);
                }
                break;
            case R.id.tv_female:
                if (sexListener != null) {
                    sexListener.onSexSelected(2);
                }
                break;
            case R.id.tv_cancel:
                // Do nothing
                break;
        }
        // Runs for all three options; allowing state loss lets it close even after the host has
        // saved its state.
        this.dismissAllowingStateLoss();
    }

    /**
     * Receives 1 for male or 2 for female, the values BMIFragment stores in mSex.
     */
    public interface SexSelectListener {
        void onSexSelected(int sex);
    }
}
