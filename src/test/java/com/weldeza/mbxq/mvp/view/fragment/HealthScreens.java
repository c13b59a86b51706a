/*
 * Shared set-up for tests of the health screen. launch registers a fake step-counter sensor, binds
 * the real TodayStepService through Robolectric's bind hook and then starts the activity. walk
 * sends counter readings to whatever listeners the app registered on that sensor. oneCalendar and
 * calendarEvent fake the calendar provider and read back what the app inserted. launch must run
 * before walk, since walk sends events for the sensor launch creates. The static fields hold the
 * latest launch only, so a second launch overwrites them.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.CalendarContract;

import com.today.step.lib.TodayStepService;
import com.weldeza.mbxq.mvp.view.activity.LittleTigerCountingStepsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** Test set-up for the health shell: a step-counter sensor, the step service bound for real, the activity, a calendar. */
final class HealthScreens {
    static Sensor stepSensor;
    static ActivityController<LittleTigerCountingStepsActivity> controller;

    static LittleTigerCountingStepsActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The sensor is added before the service and activity start, so their lookup of a step
        // counter finds it.
        stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensorManager()).addSensor(stepSensor);
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        // bindService for this component then delivers the created service's binder, so the
        // activity talks to a real service instead of getting no connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), service.onBind(null));
        controller = Robolectric.buildActivity(LittleTigerCountingStepsActivity.class).setup();
        LittleTigerCountingStepsActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void walk(int stepCounterReading) {
        // values[0] is a running total, as TYPE_STEP_COUNTER reports it. SportFragmentTest takes
        // the first reading as the day's base, so 1000 then 1250 counts 250 steps.
        shadowOf(sensorManager()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(stepSensor).setValues(new float[]{stepCounterReading}).build());
    }

    /** The device's calendars: one, id 3. Returns the resolver, which records the inserts. */
    static ShadowContentResolver oneCalendar() {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Only moveToFirst, getLong and close are answered: the first row exists and every long
        // column reads 3, which is why events are expected to carry calendar id 3.
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public long getLong(int column) { return 3; }
            @Override public void close() { }
        });
        return resolver;
    }

    /** The last event written into the calendar, null when none. */
    static ContentValues calendarEvent(ShadowContentResolver resolver) {
        ContentValues event = null;
        // Scans all inserts and keeps the last one on the Events URI; inserts on other URIs are
        // skipped.
        for (ShadowContentResolver.InsertStatement insert : resolver.getInsertStatements()) {
            if (insert.getUri().equals(CalendarContract.Events.CONTENT_URI)) {
                event = insert.getContentValues();
            }
        }
        return event;
    }

    static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }
}
