package com.makeramen.statistics;

import java.util.Date;

/**
 * Other name of {@link DateUtil#isToday(long)}.
 */
public final class DateUtils {

    public static boolean isToday(Date date) {
        return DateUtil.isToday(date.getTime());
    }
}
