package com.makeramen.statistics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses dates and counts the days between them.
 */
public final class DateDiffUtil {

    public static Date parse(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
    }

    /**
     * Today, at the precision of the pattern (for "yyyy-MM-dd", today's midnight).
     */
    public static Date today(String pattern) throws ParseException {
        return parse(DateUtil.getNowString(pattern), pattern);
    }

    /**
     * Whole days from one date to the other (rounded, so a DST hour does not lose a day).
     */
    public static int daysBetween(Date from, Date to) {
        return (int) Math.round((to.getTime() - from.getTime()) / 86400000.0);
    }
}
