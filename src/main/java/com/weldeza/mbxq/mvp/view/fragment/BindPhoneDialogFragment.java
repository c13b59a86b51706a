/*
 * A confirmation dialog offering to bind a phone number, which cannot be dismissed by touching
 * outside it. Cancel only dismisses it. The positive button calls the host activity's
 * switchFragment with a new GetMoneyFragment and a new BindPhoneFragment, calls dQu.ch with
 * "userBind", and then dismisses.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.statistics.dQu;
import com.weldeza.mbxq.R;

import java.util.List;

public class BindPhoneDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.ll_tv)
    public LinearLayout llTv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    public Unbinder unbinder3;

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener(View view) {
        // getDialog must already exist when initListener runs.
        getDialog().setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismissAllowingStateLoss();
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The host must be a BaseMvpActivity, otherwise this cast throws
                // ClassCastException.
                BaseMvpActivity activity = (BaseMvpActivity) getActivity();
                activity.switchFragment(GetMoneyFragment.newInstance(), BindPhoneFragment.newInstance());
                dQu.ch("userBind");
                // Dismissed only after the switch and the dQu call.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bind_phone;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies setStyle only before the dialog is created, which is why it is
        // set in onCreate.
        setStyle(STYLE_NORMAL, R.style.Translucent_NoTitle);
    }

    @Override
    public void onDestroyView() {
        // The unbinder is released before super only when it has been set.
        if (unbinder3 != null) {
            unbinder3.unbind();
        }
        super.onDestroyView();

    }
}
