/*
 * Formats millisecond instants as fixed-width UTC timestamps, so plain string order matches time
 * order; the no-argument form reads the clock.
 */
package com.ixlerel.dev20251.app748127;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Times stored with the feed, as strings that sort in time order. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The current time in UTC as "yyyy-MM-dd HH:mm:ss.SSS". */
    public static String getRefreshDate() {
        return getRefreshDate(System.currentTimeMillis());
    }

    /** A time, in milliseconds since the epoch, as getRefreshDate() gives it. */
    static String getRefreshDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Fixed to UTC so that a stored value compares correctly with one made later under a
        // different device zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
