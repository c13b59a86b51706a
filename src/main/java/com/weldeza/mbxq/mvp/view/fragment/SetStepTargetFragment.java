/*
 * Shows a dialog with a scroll picker for choosing a daily step target and sends the choice to the
 * user info presenter. newInstance stores the current target in the arguments, and onCreate reads
 * it back and sets the dialog theme. initView finds the picker and buttons, and initData fills the
 * picker from the step target config held by the config presenter and preselects the current
 * target. The picker's select callback records the chosen step in selectedStep, which onClick
 * reads on confirm; cancel just dismisses.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.statistics.ToastUtil;
import com.makeramen.statistics.UserInfoView;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.response.ConfigResponse;
import com.weldeza.mbxq.mvp.presenter.IConfigPresenter;
import com.weldeza.mbxq.mvp.presenter.IUserInfoPresenter;
import com.weldeza.mbxq.widget.PickerScrollView;
import com.weldeza.mbxq.widget.Pickers;

import java.util.ArrayList;
import java.util.List;

public class SetStepTargetFragment extends BaseMvpDialogFragment implements View.OnClickListener,UserInfoView {

    public PickerScrollView pickerScrollView;
    public TextView confirmButton;
    public TextView cancelButton;

    public List<Pickers> pickers;
    public IUserInfoPresenter userInfoPresenter;
    public IConfigPresenter configPresenter;
    /**
     * Zero until the user scrolls the picker, and onClick treats zero as no selection made.
     */
    public int selectedStep;
    /**
     * Read from the arguments in onCreate; it stays 0 when no arguments were set.
     */
    public int targetStep;


    public static SetStepTargetFragment newInstance(int targetStep) {
        Bundle args = new Bundle();
        args.putInt("targetStep", targetStep);
        SetStepTargetFragment fragment = new SetStepTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setstep_dialog;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
        // Taps outside the dialog do not close it, so the user leaves through the two buttons.
        getDialog().setCanceledOnTouchOutside(false);
        pickerScrollView = view.findViewById(R.id.pickerScrollPiker);
        confirmButton = view.findViewById(R.id.btn_confirm);
        cancelButton = view.findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        pickerScrollView.setOnSelectListener(new PickerScrollView.OnSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Each selection overwrites the last, so the final picker position is the one
                // confirm uses.
                selectedStep = pickers.getShowConetnt();
            }
        });

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Both presenters take the hosting activity, are kept in fields for initData and onClick,
        // and are handed to the base class through the list.
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        configPresenter = new IConfigPresenter(getActivity());
        presenters.add(userInfoPresenter);
        presenters.add(configPresenter);
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        ToastUtil.show(msg);
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        switch (id){
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                break;
            // pickers is built in initData, so that must have run before confirm is tapped.
            // Example: with five config entries and no scrolling, index 5 / 2 = 2, the third
            // entry, is sent. This branch does not dismiss the dialog.
            case R.id.btn_confirm:
                // 未滑动选择时取列表中间一项
                if (pickers.isEmpty()) {
                    dismissAllowingStateLoss(); // no targets configured yet
                } else if (selectedStep == 0) {
                    userInfoPresenter.updateTargetStep(pickers.get(pickers.size()/2).getShowConetnt());
                } else {
                    userInfoPresenter.updateTargetStep(selectedStep);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetStep = bundle.getInt("targetStep");
        }
        // STYLE_NORMAL, so only the theme changes; it must be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogTyle);
    }

    @Override
    public void initData() {
        // Each config entry becomes one Pickers item in list order, carrying its step count, its
        // list index as a string, its charge and its max coin.
        List<ConfigResponse.TargetStepCfgBean.CfgListBeanX> cfgList = configPresenter.getTargetStepCfg().getCfgList();
        pickers = new ArrayList<>();
        for (int i = 0;i < cfgList.size(); i++) {
            Pickers picker = new Pickers(cfgList.get(i).getStepNum(), String.valueOf(i
                    ),cfgList.get(i).getCharge(), cfgList.get(i).getMaxCoin());
            pickers.add(picker);
        }
        pickerScrollView.setData(pickers);
        // Preselects using the target step from the arguments, passed as a string.
        pickerScrollView.setSelected(String.valueOf(targetStep));
    }
}
