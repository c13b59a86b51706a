package com.weldeza.mbxq.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.AppStorage;
import com.weldeza.mbxq.R;

import java.util.List;
import java.util.Random;

/**
 * The lucky wheel, opened over the current page of MainActivity. Each spin lands on one of the
 * prizes in R.array.turntable_prizes and is counted in AppStorage. Back closes it.
 */
public class TurntableFragment extends BaseMvpFragment {
    public TextView resultText;
    public final Random random = new Random();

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
    public void initViews(View view) {
        resultText = view.findViewById(R.id.tv_turntable_result);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners(View view) {
        view.findViewById(R.id.iv_turntable_back).setOnClickListener(v -> handleBack());
        view.findViewById(R.id.bt_turntable_start).setOnClickListener(v -> spin());
    }

    public void spin() {
        String[] prizes = getResources().getStringArray(R.array.turntable_prizes);
        AppStorage.incrementAllTurntableTimes();
        resultText.setText(prizes[random.nextInt(prizes.length)]);
    }
}
