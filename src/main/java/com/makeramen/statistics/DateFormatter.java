package com.makeramen.statistics;

/**
 * Other name of {@link DateUtil#getNowString(String)}: now, in the given pattern.
 */
public final class DateFormatter {

    public static String format(String pattern) {
        return DateUtil.getNowString(pattern);
    }
}
