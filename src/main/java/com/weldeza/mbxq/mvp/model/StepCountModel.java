/*
 * Stores one row of step and calorie figures per day in a SQLite table keyed by a unique date
 * string. getInstance hands out a shared helper tied to the application context, and getTodayDate
 * gives the key that queryByDate and the write methods use for today. read and values map a row to
 * a StepCountBean and back by column name, so both must keep to the column list in onCreate. Every
 * query closes its cursor in a finally block before returning.
 */
package com.weldeza.mbxq.mvp.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.makeramen.statistics.DateFormatter;
import com.weldeza.mbxq.bean.db.StepCountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The step database: one StepCountBean row per day ("yyyy-MM-dd", unique).
 */
public class StepCountModel extends SQLiteOpenHelper {

    public static final String TABLE = "step_count";
    public static StepCountModel instance;

    public final Context context;

    public StepCountModel(Context context) {
        super(context, "step_count.db", null, 1);
        this.context = context;
    }

    /**
     * One model per application (a new one when the application changes, as between tests).
     */
    public static synchronized StepCountModel getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Compares against the stored application context, so the cached model is rebuilt when the
        // application object differs. Keeping the application context instead of the caller's
        // means no activity is held by the static field.
        if (instance == null || instance.context != app) {
            instance = new StepCountModel(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE date column is what makes insertRecord's replace conflict fire, so the table
        // keeps one row per day.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL UNIQUE,"
                + " count INTEGER, totalCalories INTEGER, briskWalkingCalories INTEGER, runningCalories INTEGER,"
                + " bmi REAL, weight REAL, sex INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String getTodayDate() {
        return DateFormatter.format("yyyy-MM-dd");
    }

    /**
     * True when the last saved record is of the given date.
     */
    public boolean isSameAsLastRecordDate(String date) {
        // Takes the row with the highest _id, limit 1. A replace deletes the old row and inserts a
        // new one with a fresh AUTOINCREMENT id, so the day written last comes first.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"date"}, null, null, null, null, "_id DESC", "1");
        try {
            // An empty table gives false rather than an exception.
            return cursor.moveToFirst() && date.equals(cursor.getString(0));
        } finally {
            cursor.close();
        }
    }

    public StepCountBean queryByDate(String date) {
        Cursor cursor = getReadableDatabase().query(TABLE, null, "date = ?", new String[]{date}, null, null, null);
        try {
            // Null when the day has no row, for example before today's first save.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Every day's record, newest date first (StepHistoryActivity, DiaryFragment).
     */
    public List<StepCountBean> queryAll() {
        List<StepCountBean> list = new ArrayList<>();
        // Dates in yyyy-MM-dd order as text the same way they order in the calendar, so date DESC
        // lists the newest day first.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "date DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Looks up columns by name, so it needs a cursor that selected every column. A narrower
     * projection makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public static StepCountBean read(Cursor cursor) {
        StepCountBean bean = new StepCountBean();
        bean.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
        bean.setCount(cursor.getInt(cursor.getColumnIndexOrThrow("count")));
        bean.setTotalCalories(cursor.getInt(cursor.getColumnIndexOrThrow("totalCalories")));
        bean.setBriskWalkingCalories(cursor.getInt(cursor.getColumnIndexOrThrow("briskWalkingCalories")));
        bean.setRunningCalories(cursor.getInt(cursor.getColumnIndexOrThrow("runningCalories")));
        bean.setBmi(cursor.getFloat(cursor.getColumnIndexOrThrow("bmi")));
        bean.setWeight(cursor.getFloat(cursor.getColumnIndexOrThrow("weight")));
        bean.setSex(cursor.getInt(cursor.getColumnIndexOrThrow("sex")));
        return bean;
    }

    /**
     * Includes the date, so an insert sets the unique key and an update writes the same key back.
     */
    public static ContentValues values(StepCountBean bean) {
        ContentValues values = new ContentValues();
        values.put("date", bean.getDate());
        values.put("count", bean.getCount());
        values.put("totalCalories", bean.getTotalCalories());
        values.put("briskWalkingCalories", bean.getBriskWalkingCalories());
        values.put("runningCalories", bean.getRunningCalories());
        values.put("bmi", bean.getBmi());
        values.put("weight", bean.getWeight());
        values.put("sex", bean.getSex());
        return values;
    }

    /**
     * A second insert for the same day replaces that day's row, so a day never has two.
     */
    public void insertRecord(StepCountBean bean) {
        getWritableDatabase().insertWithOnConflict(TABLE, null, values(bean), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateRecord(StepCountBean bean) {
        // Changes only an existing row for that date. When the day has no row, nothing is written,
        // unlike insertRecord.
        getWritableDatabase().update(TABLE, values(bean), "date = ?", new String[]{bean.getDate()});
    }
}
