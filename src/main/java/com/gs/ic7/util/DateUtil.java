/*
 * Converts between millisecond times and date text, and splits a remaining time into minute and
 * second parts. Each formatter is built per call, with Locale.US and the device's default time
 * zone.
 */
package com.gs.ic7.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.time.DateUtils;

public class DateUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";

    /** "yyyy-MM-dd HH:mm" of a time in milliseconds. */
    public static String getDateHourtimes(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time));
    }

    /** Midnight at the start of the day holding the given time. */
    public static long getZeroClockTimestamp(long time) {
        // Truncating to Calendar.DATE clears hours, minutes, seconds and milliseconds in the
        // default time zone.
        return DateUtils.truncate(new Date(time), Calendar.DATE).getTime();
    }

    /** Whole minutes of a remaining time, two digits. */
    public static String getMinuteTime(long millis) {
        // Minutes are not wrapped at 60, so 3,725,000 ms gives "62".
        return String.format(Locale.US, "%02d", millis / 60000);
    }

    /** Seconds past the whole minutes of a remaining time, two digits. */
    public static String getSecondTime(long millis) {
        // 3,725,000 ms is 3725 s, and 3725 % 60 = 5 gives "05".
        return String.format(Locale.US, "%02d", (millis / 1000) % 60);
    }

    /** Reads "yyyy-MM-dd HH:mm:ss" (precise) or "yyyy-MM-dd"; -1 when the text is no date. */
    public static long str2Long(String text, boolean precise) {
        try {
            // A new SimpleDateFormat per call means no instance is shared between threads, which
            // matters because the class is not thread-safe.
            return new SimpleDateFormat(precise ? FULL : DAY, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Writes "yyyy-MM-dd HH:mm:ss" (precise) or "yyyy-MM-dd". */
    public static String long2Str(long time, boolean precise) {
        return new SimpleDateFormat(precise ? FULL : DAY, Locale.US).format(new Date(time));
    }
}
