// Stand-in for the ad SDK's red-envelope state (obfuscated name nhH): start day and status.
package com.makeramen.statistics;

import java.util.Calendar;

public class nhH {

    private static final nhH INSTANCE = new nhH();
    private static final long DAY = 24L * 60 * 60 * 1000;

    public long startDay = -1;
    public int status;

    public static nhH ux() {
        return INSTANCE;
    }

    /** Refreshes the state: the first refresh fixes the start day. */
    public void ch() {
        if (startDay < 0) {
            startDay = dayStart(System.currentTimeMillis());
        }
    }

    /** Day index of the given time since the start day. */
    public int ch(long now) {
        return startDay < 0 ? 0 : (int) ((dayStart(now) - startDay) / DAY);
    }

    public int xr() {
        return status;
    }

    private static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
