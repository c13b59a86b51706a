/*
 * Times a walk or run on the main thread. The start button toggles between two states: starting a
 * Handler loop that adds one second per tick and redraws, and stopping that loop and posting a
 * CaloriesEvent. running is set from the "type" argument in initViews and picks the calorie rate.
 * seconds is shared by the tick, calories and showProgress. onDestroyView removes the pending
 * tick, so none is left waiting after the views go.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.CaloriesEvent;
import com.weldeza.mbxq.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * Timed brisk walk ("goFast") or run ("Run"), opened from SportFragment. Start/stop toggles a 1 s timer; on stop the
 * calories burnt (5 kcal a minute walking, 10 running) are posted as a CaloriesEvent for SportFragment.
 */
public class SportTimeFragment extends BaseMvpFragment {
    public boolean running;
    public TextView timeView;
    public TextView kcalView;
    public ImageView startButton;
    public int seconds;
    public final Handler handler = new Handler();
    /**
     * Each run reposts itself one second later, so the loop keeps going until removeCallbacks
     * takes it off the handler.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            showProgress();
            handler.postDelayed(this, 1000);
        }
    };

    public static SportTimeFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        SportTimeFragment fragment = new SportTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_time;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews(View view) {
        // The fragment must be made through newInstance so that getArguments is not null. Any type
        // other than exactly "Run", including a missing one, counts as a walk.
        running = "Run".equals(getArguments().getString("type"));
        ((TextView) view.findViewById(R.id.tv_title)).setText(running ? "跑步" : "健走");
        timeView = view.findViewById(R.id.tv_time);
        kcalView = view.findViewById(R.id.tv_kcal);
        startButton = view.findViewById(R.id.iv_start);
        // Draws 00:00:00 and 0 kcal before any tick, because seconds starts at zero.
        showProgress();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(v -> handleBack());
        startButton.setOnClickListener(v -> {
            // The button's selected state doubles as the timer's on flag: selected means timing,
            // and the icon turns into stop.
            startButton.setSelected(!startButton.isSelected());
            startButton.setImageResource(startButton.isSelected() ? R.drawable.ic_stop_move : R.drawable.ic_start_move);
            if (startButton.isSelected()) {
                // Each start resets the count, so the calories come from that session alone; the
                // first tick lands one second later.
                seconds = 0;
                handler.postDelayed(tick, 1000);
            } else {
                handler.removeCallbacks(tick);
                // Calories are posted only on stop, together with the running flag so the receiver
                // can tell a run from a walk.
                EventBus.getDefault().post(new CaloriesEvent(running, calories()));
            }
        });
    }

    public int calories() {
        // Integer arithmetic rounds down, and multiplying before dividing keeps partial minutes.
        // For example, 90 s of running gives 900/60 = 15, while 90 s of walking gives 450/60 = 7.
        return seconds * (running ? 10 : 5) / 60;
    }

    public void showProgress() {
        // Splits seconds into hours, minutes and seconds: 3725 gives 01:02:05. Locale.US keeps the
        // digits Western.
        timeView.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        kcalView.setText(String.valueOf(calories()));
    }

    @Override
    public void onDestroyView() {
        // Removing the tick before the views are torn down stops it from calling showProgress on
        // stale views.
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }
}
