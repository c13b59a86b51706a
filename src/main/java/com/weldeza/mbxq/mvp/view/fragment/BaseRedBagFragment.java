/*
 * Abstract base for red-bag screens that run an auto-close countdown and post a vCo result event
 * on EventBus. initData starts the countdown, which does nothing if the subclass disables it;
 * otherwise loadConfig reads autoSwitch and the duration from the presenter. With autoSwitch off,
 * ticks and the end go to onCountdownTick and onCountdownFinished. With it on, the end posts
 * success or failure depending on isRewardAvailable. addPresenters creates the presenter from the
 * red-bag, ad and scene ids, and onDestroyView stops the timer and any scale animation.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.GatedLogger;
import com.makeramen.statistics.NUV;
import com.makeramen.statistics.RoO;
import com.makeramen.statistics.Vji;
import com.makeramen.statistics.YGE;
import com.makeramen.statistics.dUU;
import com.makeramen.statistics.vCo;
import com.money.common.utils.thread.ThreadPool;
import com.weldeza.mbxq.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 红包页面基类
 */
public abstract class BaseRedBagFragment extends BaseMvpFragment implements YGE {

    /** 自动开关 */
    public boolean autoSwitch = false;

    /**
     * 默认自动关闭  3秒后
     */
    public long millisInFuture = 3 * 1000;

    /**
     * Null when no countdown is running; cancelCountdown resets it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Set in addPresenters; loadConfig dereferences it, so startCountdown needs it assigned first.
     */
    public RoO presenter;

    /**
     * 显示Ad
     * @return ad
     */
    public abstract ViewGroup getAdContainer();

    /** ============ YGE ============ */
    @Override
    public ViewGroup getAdContainerView() {
        return getAdContainer();
    }

    @Override
    public void onAdClose() {

    }

    public void postFailureEvent() {
        // Cancelling first means no later tick or finish callback follows a failure;
        // postSuccessEvent does not cancel.
        cancelCountdown();
        // The event carries the ad id, the scene id and false; the success event carries true.
        EventBus.getDefault().post(new vCo(getAdId(), getSceneId(), false));
    }

    public void postSuccessEvent() {
        EventBus.getDefault().post(new vCo(getAdId(), getSceneId(), true));
    }

    /**
     * 是否可以领取奖励
     * @return 是否可领取
     */
    public abstract boolean isRewardAvailable();

    /**
     * 是否禁止倒计时规则
     */
    public abstract boolean isCountdownDisabled();

    /**
     * 获取广告ID
     */
    public abstract String getAdId();

    /**
     * 获取广告位ID
     */
    public abstract String getSceneId();

    public abstract long getRedBagId();

    /**
     * 开始自动关闭倒计时
     */
    public final void startCountdown() {

        // The early return leaves the config fields and any existing timer untouched.
        if (isCountdownDisabled()) {
            return;
        }

        // Config is reloaded on every start, and any old timer is cancelled, so only one countdown
        // runs.
        loadConfig();
        cancelCountdown();
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!autoSwitch) {
                    // Integer division truncates to whole seconds, so 2999 ms reports 2.
                    onCountdownTick(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (!autoSwitch) {
                    onCountdownFinished();
                } else {
                    // With autoSwitch on, ticks are silent and only the end produces an event.
                    if (isRewardAvailable()) {
                        postSuccessEvent();
                    } else {
                        postFailureEvent();
                    }
                }
            }
        }.start();
    }

    public final void loadConfig() {

        // 加载配置
        NUV.ch cfg = this.presenter.kt();

        // The config applies only when it is non-null and ux() is true; then autoSwitch is true
        // and the duration is hH() seconds, e.g. 5 gives 5000 ms. Otherwise the defaults return,
        // so a previous config does not carry over.
        if (cfg!= null && cfg.ux()) {
            autoSwitch = cfg.ux();
            millisInFuture = cfg.hH() * 1000L;
        } else {
            autoSwitch = false;
            millisInFuture = 3 * 1000;
        }

        GatedLogger.logInfo("DLog", "autoSwitch====" + autoSwitch + ";;;millisInFuture====" + millisInFuture);
    }

    /**
     * 倒计时每秒回调
     * @param time 剩余秒数
     */
    public abstract void onCountdownTick(long time);


    /**
     * Nulling the field makes repeated calls do nothing.
     */
    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 倒计时结束
     */
    public abstract void onCountdownFinished();

    /**
     * Remembers the view for clearAnimationView and posts the work through ThreadPool.runUITask.
     * Clearing first restarts the scale animation from its beginning.
     */
    public void showAnimation(final View view) {
        this.animatedView = view;
        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(dUU.getContext(), R.anim.scale);
                view.startAnimation(animation);
            }
        };
        ThreadPool.runUITask(showRunnable);
    }

    @Override
    public int kt() {
        return R.layout.fragment_base_red_bag;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public int[] vj() {
        return new int[] {85, 0, 30, 0, 4};
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // The presenter is built from this screen's ids and registered in the same step.
        this.presenter = Vji.kt().ch(this.getRedBagId(), this.getAdId(), this.getSceneId());
        presenters.add(this.presenter);
    }

    public void finish() {
        getActivity().finish();
    }

    public View animatedView;

    /**
     * Cancels the view's current animation, then clears it from the view.
     */
    public final void clearAnimationView() {
        if (animatedView != null) {
            Animation animation = animatedView.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            animatedView.clearAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        // Timer and animation are stopped before super tears down the view, so no callback touches
        // a destroyed view.
        cancelCountdown();
        clearAnimationView();
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // The countdown starts as soon as data is initialised.
        startCountdown();
    }

    @Override
    public void RB() {

    }

    @Override
    public void ch(boolean isFirst, boolean isUserVisible) {

    }

}
