/*
 * Shows today's step count and calories for still walking, brisk walking and running, fed by a
 * bound step service. bindStepService starts and binds TodayStepService, and on connection it
 * reads the count and starts a Handler loop (message 0). That loop polls every refreshInterval,
 * and when the count changes it refreshes the views and saves the day's record. CaloriesEvent
 * posts handled in caloriesObtain add to the running or brisk-walking totals and queue a save
 * (message 1000). The presenter's stored record seeds those totals at start, and the three images
 * open settings or a timed session through the host activity.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.statistics.CaloriesEvent;
import com.makeramen.statistics.StepCountView;
import com.makeramen.statistics.StepServiceInterface;
import com.today.step.lib.TodayStepService;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.db.StepCountBean;
import com.weldeza.mbxq.mvp.model.StepCountModel;
import com.weldeza.mbxq.mvp.presenter.StepCountPresenter;

import java.text.ParseException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportFragment extends BaseMvpFragment implements StepCountView {

    @BindView(R.id.set_up)
    public ImageView mSetUp;
    @BindView(R.id.go_fast)
    public ImageView mGoFast;
    @BindView(R.id.run)
    public ImageView mRun;
    @BindView(R.id.tvGoFastKCal)
    public TextView mTvGoFastKcal;
    @BindView(R.id.tvRunKCal)
    public TextView mTvRunKcal;
    @BindView(R.id.tvKCal)
    public TextView mTvKcal;
    @BindView(R.id.tvAllKCal)
    public TextView mTvAllKcal;
    @BindView(R.id.tvStep)
    public TextView mTvStep;
    /**
     * This is the last count read from the service, and the poll compares against it so views and
     * storage are touched only when it changes.
     */
    public int stepCount = 0;
    public long refreshInterval = 5 * 1000; // 5s刷新一次
    /**
     * Holds the sum of the still-walking, brisk and running calories. updateStepUi and
     * showStepCount rebuild it from its parts, and caloriesObtain adds to it.
     */
    public int totalCalories;
    public Handler handler;
    public int briskWalkingCalories;
    public int runningCalories;
    /**
     * Stays null until onServiceConnected, and the poll checks for that before reading.
     */
    public StepServiceInterface stepBinder;
    public ServiceConnection stepConnection;


    public static SportFragment newInstance() {
        Bundle args = new Bundle();
        SportFragment fragment = new SportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport;
    }

    @Override
    public void initViews(View view) {
        // The handler must exist before binding, because onServiceConnected posts to it.
        handler = new Handler(new StepCallback());
        bindStepService();
        // initListeners is reused as the click handler for all three images and dispatches on
        // which view was clicked.
        mSetUp.setOnClickListener(this::initListeners);
        mGoFast.setOnClickListener(this::initListeners);
        mRun.setOnClickListener(this::initListeners);

    }

    /**
     * 显示中间的步数
     * @param stepCount
     */
    public void updateStepUi(int stepCount) {
        // A count of zero or below leaves every view unchanged.
        if (stepCount > 0) {
            mTvStep.setText(String.valueOf(stepCount)); // 步数
            int minutes = stepCount / 120; //分钟数
            int hours = minutes / 60;
            minutes = minutes - hours * 60;
            StringBuffer buffer = new StringBuffer();
            if (hours == 0) {
                buffer.append("00");
            } else {
                if (hours < 10) {
                    buffer.append("0");
                }
                buffer.append(String.valueOf(hours));
            }
            buffer.append(":");
            if (minutes == 0) {
                buffer.append("00");
            } else {
                if (minutes < 10) {
                    buffer.append("0");
                }
                buffer.append(String.valueOf(minutes));
            }
            // Still-walking calories are 0.02 per step, truncated; for example, 9000 steps gives
            // 180.
            int stepKCalorie = (int) (0.02 * stepCount);//静走卡路里
            totalCalories = briskWalkingCalories + stepKCalorie + runningCalories;  //三者之和

            mTvKcal.setText(String.valueOf(stepKCalorie));

            updateKcalViews();
        }

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // The presenter is kept in the stepCountPresenter field so initData can ask it to load the
        // stored record.
        stepCountPresenter = new StepCountPresenter(getContext());
        presenters.add(stepCountPresenter);

    }

    @Override
    public void initListeners(View view) {
        VdsAgent.lambdaOnClick(view);
        if (view == mSetUp) {
            showFragment(SetUpFragment.newInstance());
        } else if (view == mGoFast) {
            showFragment(SportTimeFragment.newInstance("goFast"));
        } else if (view == mRun) {
            showFragment(SportTimeFragment.newInstance("Run"));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void caloriesObtain(CaloriesEvent caloriesEvent) throws ParseException, RemoteException {
        try {
            //设置个页面轮播卡路里规则，如果是今天最后一次计算的卡路里日期不相同，那么卡路里从刚开始。

            String date = StepCountModel.getInstance(getContext()).getTodayDate();
            boolean sameDay = StepCountModel.getInstance(getContext()).isSameAsLastRecordDate(date);
            if (sameDay == false) {
                runningCalories = 0;
                briskWalkingCalories = 0;
                totalCalories = 0;
                stepCount=stepBinder.getStepCount();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (caloriesEvent.isRunning()) {
            runningCalories += caloriesEvent.getCalories();
        } else {
            briskWalkingCalories += caloriesEvent.getCalories();
        }
        totalCalories += caloriesEvent.getCalories();
        updateKcalViews();
        // The save goes through the handler queue as message 1000 rather than running inline.
        handler.sendEmptyMessage(1000);
    }

    public final void updateKcalViews() {
        mTvAllKcal.setText(String.valueOf(totalCalories));

        mTvRunKcal.setText(String.valueOf(runningCalories));

        mTvGoFastKcal.setText(String.valueOf(briskWalkingCalories));


    }

    /**
     * Upserts today's row. It looks the row up by getTodayDate, creates one if there is none, and
     * copies in the count and the three calorie totals. It then updates an existing row or inserts
     * a new one, and sets the date only on a new row.
     */
    public final void saveStepRecord(int stepCount) throws ParseException {
        StepCountBean stepCountBean;

        String nowTime = StepCountModel.getInstance(getContext()).getTodayDate();

        stepCountBean = StepCountModel.getInstance(getActivity()).queryByDate(nowTime);
        boolean addData = false;
        if (stepCountBean == null) {
            stepCountBean = new StepCountBean();
            addData = true;
        }
        stepCountBean.setCount(stepCount);
        stepCountBean.setTotalCalories(totalCalories);
        stepCountBean.setBriskWalkingCalories(briskWalkingCalories);
        stepCountBean.setRunningCalories(runningCalories);
        if (!addData) {
            StepCountModel.getInstance(getContext()).updateRecord(stepCountBean);
        } else {
            String selectDate = StepCountModel.getInstance(getContext()).getTodayDate();
            stepCountBean.setDate(selectDate);
            StepCountModel.getInstance(getContext()).insertRecord(stepCountBean);
        }
    }

    @Override
    public void initData() {

        // The loaded record comes back through showStepCount.
        stepCountPresenter.loadStepCount();

    }

    /**
     * 绑定service
     */
    public void bindStepService() {
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        // Starting the service before binding keeps it running after this fragment unbinds.
        getActivity().startService(intent);
        getActivity().bindService(intent, stepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // asInterface wraps the raw binder as the StepServiceInterface proxy used for
                // every later read.
                stepBinder = StepServiceInterface.Stub.asInterface(service);
                try {
                    stepCount = stepBinder.getStepCount();
                    updateStepUi(stepCount);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // The first message 0 starts the poll loop, which then keeps rescheduling itself.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

        }, Context.BIND_AUTO_CREATE);
    }



    public void reset() {
        initData();
    }

    public StepCountPresenter stepCountPresenter;

    @Override
    public void onDestroyView() {
        // Pending polls are removed before unbinding so the loop stops calling the service and the
        // views.
        handler.removeCallbacksAndMessages(null);
        getActivity().unbindService(stepConnection);
        super.onDestroyView();
    }

    public void showFragment(BaseMvpFragment baseFragment) {
        // Only a BaseMvpActivity host can open the child screen; with any other host the tap does
        // nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).openFragment(this, baseFragment);
        }
    }

    @Override
    public void showStepCount(StepCountBean data) {
        if (data != null) {
            runningCalories = data.getRunningCalories();
            briskWalkingCalories = data.getBriskWalkingCalories();
            // The still-walking part uses stepCount as it stands when the record loads, which is 0
            // if the service has not connected yet.
            totalCalories = runningCalories + briskWalkingCalories + ((int) (0.02 * stepCount));
            updateKcalViews();
        }
    }

    /**
     * 0：定时从计步服务读取步数；1000：保存当天记录
     */
    public class StepCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 reads the service and reschedules itself, and message 1000 saves the
            // current totals once.
            switch (msg.what) {
                case 0:
                    if (stepBinder != null) {
                        try {
                            int tempStepCount = stepBinder.getStepCount();

                            if (stepCount != tempStepCount) {
                                stepCount = tempStepCount;
                                updateStepUi(stepCount);
                                saveStepRecord(stepCount);
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The loop is rescheduled whether or not the binder exists or the read failed,
                    // so it runs until onDestroyView removes callbacks.
                    handler.sendEmptyMessageDelayed(0, refreshInterval);
                    break;
                case 1000:
                    try {
                        saveStepRecord(stepCount);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // Returning false lets Handler go on to its own handleMessage, which a plain Handler
            // leaves empty.
            return false;
        }
    }
}
