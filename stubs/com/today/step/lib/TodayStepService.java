// Stand-in for com.today.step.lib.TodayStepService of the TodayStepCounter library, which is not served.
// Counts today's steps from the step-counter sensor (Sensor.TYPE_STEP_COUNTER, steps since boot): the first
// reading of a day is that day's base, and a reading below the base (a reboot) continues from the steps so far.
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.makeramen.statistics.StepServiceInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {

    private SharedPreferences prefs;
    private SensorManager sensorManager;

    private final StepServiceInterface.Stub binder = new StepServiceInterface.Stub() {
        @Override
        public int getStepCount() {
            return todaySteps();
        }
    };

    private int todaySteps() {
        return today().equals(prefs.getString("date", "")) ? prefs.getInt("steps", 0) : 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("today_step", Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int reading = (int) event.values[0];
        int steps = todaySteps();
        int base = prefs.getInt("base", 0);
        if (!today().equals(prefs.getString("date", ""))) {
            base = reading;
        } else if (reading < base) {
            base = reading - steps;
        }
        prefs.edit().putString("date", today()).putInt("base", base).putInt("steps", reading - base).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
