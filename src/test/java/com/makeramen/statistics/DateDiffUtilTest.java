package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class DateDiffUtilTest {

    public final TimeZone saved = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    /** SetUpFragment's "reminder older than 7 days" count must not lose a day over a 23-hour DST day. */
    @Test
    public void daysBetweenCountsAcrossDaylightSaving() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));

        assertEquals(7, DateDiffUtil.daysBetween(DateDiffUtil.parse("2024-03-28", "yyyy-MM-dd"), DateDiffUtil.parse("2024-04-04", "yyyy-MM-dd")));
    }
}
