/*
 * Shows the wheel layout with only its back button wired to the base class's handleBack; it adds
 * no presenters and loads no data.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.view.View;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.weldeza.mbxq.R;

import java.util.List;

/**
 * The lucky wheel page, opened over the current page of MainActivity. Back closes it.
 */
public class TurntableFragment extends BaseMvpFragment {

    public static TurntableFragment newInstance() {
        return new TurntableFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_turntable;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initListeners(View view) {
        // This view id belongs to fragment_turntable, so renaming it there makes findViewById
        // return null and the call fail.
        view.findViewById(R.id.iv_turntable_back).setOnClickListener(v -> handleBack());
    }
}
