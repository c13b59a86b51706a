package com.makeramen.statistics;

/**
 * 用于保存java.sql.Date、java.sql.Time、java.sql.Timestamp的轻量化包装器。
 */
public class SqlTemporal implements DateHolder {
    /**
     * The wrapped date, time or timestamp. Never null.
     */
    public final java.util.Date date;

    /**
     * Constructors map java.sql.Time to 1, java.sql.Date to 2 and java.sql.Timestamp to 3. The
     * four-argument form accepts any value.
     */
    public final int type;

    public SqlTemporal(java.sql.Date date) {
        this(date, DATE);
    }

    public SqlTemporal(java.sql.Time time) {
        this(time, TIME);
    }

    public SqlTemporal(java.sql.Timestamp timestamp) {
        this(timestamp, DATETIME);
    }

    public SqlTemporal(java.util.Date date, int type) {
        // Rejected here so getDate and toString never meet null.
        if (date == null) {
            throw new IllegalArgumentException("date == null");
        }

        this.date = date;
        this.type = type;
    }

    /**
     * Returns the wrapped java.sql.Date, java.sql.Time, or java.sql.Timestamp object.
     */
    @Override
    public java.util.Date getDate() {
        return this.date;
    }

    /**
     * See {@link DateHolder#getType()} for details.
     */
    @Override
    public int getType() {
        return this.type;
    }

    /**
     * The <tt>toString()</tt> of the wrapped <tt>java.util.Date</tt>.
     */
    @Override
    public String toString() {
        return date.toString();
    }
}
