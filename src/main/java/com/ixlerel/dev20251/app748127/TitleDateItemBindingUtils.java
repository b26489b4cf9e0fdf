/*
 * Adds the publishing date to the title binding by turning the stored timestamp into the device's
 * medium local date form.
 */
package com.ixlerel.dev20251.app748127;

import android.database.Cursor;
import android.view.View;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Binds a video's title and publishing date (list_4x3_title_date_01). */
public class TitleDateItemBindingUtils extends TitleItemBindingUtils {

    @Override
    public void bindItem(View item, Cursor cursor) {
        super.bindItem(item, cursor);
        setText(item, R.id.date, formatDate(getString(cursor, FeedContract.FeedItems.PUBDATE)));
    }

    /** The stored RFC 3339 date as a local date; text that isn't one is shown as it is. */
    private static String formatDate(String pubdate) {
        SimpleDateFormat rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        rfc3339.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Parsing from a ParsePosition returns null on bad text rather than throwing, and it reads
        // only up to the seconds. Any fraction or zone suffix after them is left unread, and the
        // time is taken as UTC.
        Date date = rfc3339.parse(pubdate, new ParsePosition(0));
        return date == null ? pubdate : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }
}
