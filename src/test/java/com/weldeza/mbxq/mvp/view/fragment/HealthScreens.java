package com.weldeza.mbxq.mvp.view.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.today.step.lib.TodayStepService;
import com.weldeza.mbxq.mvp.view.activity.LittleTigerCountingStepsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** Test set-up for the health shell: a step-counter sensor, the step service bound for real, the activity. */
final class HealthScreens {
    static Sensor stepSensor;

    static LittleTigerCountingStepsActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensorManager()).addSensor(stepSensor);
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), service.onBind(null));
        LittleTigerCountingStepsActivity activity = Robolectric.setupActivity(LittleTigerCountingStepsActivity.class);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void walk(int stepCounterReading) {
        shadowOf(sensorManager()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(stepSensor).setValues(new float[]{stepCounterReading}).build());
    }

    static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }
}
