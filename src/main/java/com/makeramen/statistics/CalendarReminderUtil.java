/*
 * Adds a reminder event to the system calendar through the CalendarContract provider.
 * addCalendarEvent gets a calendar id from findOrAddCalendar, inserts the event, then inserts an
 * alert reminder tied to the new event's id. findOrAddCalendar takes the first calendar the
 * provider returns, and otherwise creates a local-account calendar named by ACCOUNT_NAME, inserted
 * as a sync adapter. Any exception thrown along the way, such as a missing calendar permission,
 * ends in false.
 */
package com.makeramen.statistics;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Writes the daily check-in reminder into the system calendar: an event repeated daily for 7 days with an
 * alert at its start. Uses the first calendar on the device, or adds a local one when there is none.
 */
public class CalendarReminderUtil {
    private static final String ACCOUNT_NAME = "checkin";

    /** Returns false when the calendar cannot be written (no permission, no provider). */
    public static boolean addCalendarEvent(Context context, String title, String description, long start, long end) {
        try {
            ContentResolver resolver = context.getContentResolver();
            long calendarId = findOrAddCalendar(resolver);
            // -1 means findOrAddCalendar could not insert the local calendar.
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, start);
            // The duration is written as ISO 8601 seconds: a start of 09:00 and an end of 09:30
            // differ by 1800000 ms, giving "PT1800S". An end before the start gives "PT0S". A
            // recurring event takes DURATION rather than DTEND.
            event.put(CalendarContract.Events.DURATION, "PT" + Math.max(0, (end - start) / 1000) + "S");
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=7");
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The reminder is linked to the event by the id at the end of the returned Uri;
            // MINUTES 0 fires the alert at the event's start.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static long findOrAddCalendar(ContentResolver resolver) {
        // Only the _ID column is read, and the cursor is closed in finally even on the early
        // return.
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Only sync adapters may insert calendars, so the Uri carries the sync-adapter flag
        // together with the same account name and type as the row.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri added = resolver.insert(uri, values);
        // A null insert result becomes -1, which addCalendarEvent treats as failure.
        return added == null ? -1 : ContentUris.parseId(added);
    }
}
