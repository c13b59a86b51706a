/*
 * Static date and time helpers over epoch milliseconds: they format instants with SimpleDateFormat
 * patterns from PatternResolver or the caller, map a duration to one of several resolved strings,
 * and test whether instants fall on today or on the same local day.
 */
package com.makeramen.statistics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    public static final SimpleDateFormat defaultFormat =
        new SimpleDateFormat(PatternResolver.resolve(""), Locale.US);

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String nowString() {
        return formatMillis(now());
    }

    public static String formatMillis(long millis) {
        return format2(millis, defaultFormat);
    }

    /**
     * 创建线程安全的simplDateFormat
     */
    public static SimpleDateFormat newDateFormat() {
        // Each call builds its own instance, with the device's default locale rather than US.
        return new SimpleDateFormat(PatternResolver.resolve(""), Locale.getDefault());
    }

    public static String todayString() {
        return DateUtil.newDateFormat().format(new Date());
    }

    public static String describeAge(long time) {
        if (time < 0) {
            return null;
        }

        // Chosen by upper bounds 500, 1000, 2000, 5000, 10000 and 20000, with the last string past
        // those; for example, 1500 fails the first two tests and takes the third choice.
        return time < 500 ? PatternResolver.resolve("") : time < 1000 ? PatternResolver.resolve("") : time < 2000 ? PatternResolver
            .resolve("") : time < 5000 ? PatternResolver
            .resolve("") : time < 10000 ? PatternResolver.resolve("") : time < 20000 ? PatternResolver
            .resolve("") : PatternResolver.resolve("");
    }

    public static boolean isToday(long time) {
        Calendar today = Calendar.getInstance();
        // Clearing the time fields gives local midnight, so the test accepts instants from
        // midnight up to just before midnight plus 24 hours.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long date = today.getTimeInMillis();
        long oneDay = 86400000; // 24 * 60 * 60 * 1000;
        return time >= date && time < date + oneDay;
    }

    public static String getNowString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String formatNow(String pattern) {
        return getNowString(pattern);
    }

    public static String format2(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static boolean isSameDay(long a, long b) {
        final long oneDay = 86400000; // 24 * 60 * 60 * 1000;
        // Instants 24 hours or more apart cannot share a day, so dayNumber is skipped.
        if (Math.abs(a - b) >= oneDay) {
            return false;
        }
        return (dayNumber(a) == dayNumber(b));
    }

    public static long dayNumber(long a) {
        // Adds the zone offset in force at that instant before dividing, so with an offset of +8
        // hours, 57,600,000 gives (57,600,000 + 28,800,000) / 86,400,000 = day 1.
        return (a + TimeZone.getDefault().getOffset(a)) / (86400000); // 24 * 60 * 60 * 1000
    }
}
