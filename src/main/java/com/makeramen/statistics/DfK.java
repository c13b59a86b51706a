package com.makeramen.statistics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helper under its obfuscated name: ch(pattern) is {@link DateUtil#getNowString(String)}.
 */
public final class DfK {

    public static String ch(String pattern) {
        return DateUtil.getNowString(pattern);
    }

    public static Date ch(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
    }

    /**
     * Today, at the precision of the pattern (for "yyyy-MM-dd", today's midnight).
     */
    public static Date KV(String pattern) throws ParseException {
        return ch(ch(pattern), pattern);
    }

    /**
     * Whole days from one date to the other (rounded, so a DST hour does not lose a day).
     */
    public static int ch(Date from, Date to) {
        return (int) Math.round((to.getTime() - from.getTime()) / 86400000.0);
    }
}
