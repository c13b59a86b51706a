/*
 * Exit screen that shows an ad and then closes the app. It finishes and posts an ExitEvent with
 * finishApp set in three cases: when the ad task runs, at once if showAd returns false, or after
 * eight seconds if the ad task has not run by then. The ad task and the timer share the adClosed
 * flag. Back presses are ignored, and onDestroy cancels the timer.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.os.CountDownTimer;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.ActionTask;
import com.makeramen.statistics.AdCallback;
import com.makeramen.statistics.AdPresenter;
import com.makeramen.statistics.EventPoster;
import com.makeramen.statistics.ExitEvent;
import com.weldeza.mbxq.R;

import java.util.List;

public class ExitAppAdActivity extends BaseMvpActivity implements AdCallback {

    public AdPresenter adPresenter;
    public CountDownTimer countDownTimer;
    /**
     * Set by the ad task so that the timer's onFinish does not finish a second time or post a
     * second ExitEvent.
     */
    public boolean adClosed;

    @Override
    public void onAdLoad(String tag) {
    }

    @Override
    public void onAdClicked(String tag) {
    }

    @Override
    public void onAdFailed(String tag) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_exit;
    }

    @Override
    public void initViews() {
        // A false return means no ad was shown, so the exit path runs right away.
        if (!adPresenter.showAd(this, new ActionTask(1) {
            @Override
            public void run() {
                adClosed = true;
                if (!isDestroyed()) {
                    finish();
                    ExitEvent event = new ExitEvent();
                    event.setFinishApp(true);
                    EventPoster.getInstance().post(event);
                }
            }
        })) {
            // Each exit path checks isDestroyed, so none of them finishes or posts after the
            // activity is gone.
            if (!isDestroyed()) {
                finish();
                ExitEvent event = new ExitEvent();
                event.setFinishApp(true);
                EventPoster.getInstance().post(event);
            }
        }

        // The timer runs for 8000 ms. The 1000 ms ticks do nothing; only onFinish acts, and only
        // if the ad has not closed.
        countDownTimer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (!isDestroyed() && !adClosed) {
                    finish();
                    ExitEvent event = new ExitEvent();
                    event.setFinishApp(true);
                    EventPoster.getInstance().post(event);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        adPresenter = new AdPresenter(this, 4294967296L, "adScene", "statisticEntrance");
        presenters.add(adPresenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from firing after destruction; the field is then nulled so a
        // repeat onDestroy skips the cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
