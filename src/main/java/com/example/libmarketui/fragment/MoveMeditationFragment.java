/*
 * Runs a meditation stopwatch that ticks once a second on a Handler created in initViews and adds
 * each counted second to a daily total kept in HealthStore. The start button toggles its selected
 * state and calls setTimerRunning, which posts or removes timerRunnable. Each tick shows
 * elapsedSeconds as HH:MM:SS, records a second and refreshes the total label. The timer resets
 * whenever the fragment becomes invisible, and the callback is removed when the view is destroyed.
 */
package com.example.libmarketui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.statistics.GatedLogger;
import com.makeramen.statistics.HealthStore;

import java.util.List;

/**
 * Description : 冥想记录的fragment
 */
public class MoveMeditationFragment extends BaseMvpFragment {
    private TextView timerView;
    private ImageView startButton;
    private TextView meditationTimeView;
    private Handler handler;
    /**
     * Seconds shown by the next tick; it is 0 only on the first tick after a start.
     */
    private int elapsedSeconds = 0;
    private Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            // e.g. 3725 s gives hour 1, minute 2 and seconds 5, shown as 01:02:05; hours wrap
            // after 23.
            int hour = (elapsedSeconds / 3600) % 24;               // 时
            int minute = elapsedSeconds % 3600 / 60;               // 分
            String t = String.format("%02d:%02d:%02d", hour, minute, elapsedSeconds % 60);
            GatedLogger.logWarn("SportTime", "time："+t + "===hour:"+hour+"===minute:"+minute+"===seconds:"+elapsedSeconds);
            timerView.setText(t);

            // The first tick after a start shows 00:00:00 and adds nothing, so a run shown as
            // 00:00:05 has added five seconds to the total.
            boolean refreshMeditationTimer = elapsedSeconds > 0;
            elapsedSeconds++;
            //更新冥想总时长
            if (refreshMeditationTimer){
                HealthStore.addMeditationSecond();
            }
            // After the total label is refreshed, the runnable reposts itself one second later, so
            // the chain continues until removeCallbacks runs in setTimerRunning, resetTimer or
            // onDestroyView.
            updateTotalTime();
            //间隔一秒刷新时间
            handler.postDelayed(this, 1000);
        }
    };

    public static MoveMeditationFragment newInstance() {
        Bundle bundle = new Bundle();
        MoveMeditationFragment fragment = new MoveMeditationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.v_status).init();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Shows the stored daily total without starting the timer.
        updateTotalTime();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crazy_diet;
    }

    @Override
    public void initViews(View contentView) {
        timerView = contentView.findViewById(R.id.tv_timer);
        meditationTimeView = contentView.findViewById(R.id.tv_meditation_time);
        startButton = contentView.findViewById(R.id.iv_start);
        handler = new Handler();
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startButton.setSelected(!startButton.isSelected());
                startButton.setImageResource(startButton.isSelected() ? R.drawable.ic_meditation_stop : R.drawable.ic_meditation_start);
                setTimerRunning(startButton.isSelected());
            }
        });

    }

    public void setTimerRunning(boolean running) {
        if (running) {
            // Each true call posts a further chain; the start button alternates true and false, so
            // calls from it start one chain at a time.
            handler.post(timerRunnable);
        } else {
            // Stopping zeroes the count but leaves timerView on its last time until the next start
            // or resetTimer.
            elapsedSeconds = 0;
            handler.removeCallbacks(timerRunnable);
        }
    }

    private void updateTotalTime() {
        long total = HealthStore.getMeditationSeconds();
        // Whole minutes, so 3725 s displays as 62分05秒.
        String time = String.format("今日冥想共计%02d分%02d秒", total / 60, total % 60);
        meditationTimeView.setText(time);
    }

    private void resetTimer() {
        handler.removeCallbacks(timerRunnable);
        // Clears every pending callback and message on this handler, not only timerRunnable.
        handler.removeCallbacksAndMessages(null);
        elapsedSeconds = 0;
        startButton.setSelected(false);
        startButton.setImageResource(R.drawable.ic_meditation_start);
        timerView.setText("00:00:00");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //界面不可见时，重置计时器
        if (getView() != null && !isVisibleToUser) {
            resetTimer();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the tick chain so it no longer updates views from the destroyed layout.
        handler.removeCallbacks(timerRunnable);
        super.onDestroyView();
    }

    @Override
    public void initListeners(View contentView) {

    }

}
