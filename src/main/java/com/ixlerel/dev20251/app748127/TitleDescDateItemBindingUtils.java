/*
 * Extends the title-and-date binding: once the superclass has set the title and date, it fills the
 * description view from the row's DESCRIPTION column.
 */
package com.ixlerel.dev20251.app748127;

import android.database.Cursor;
import android.view.View;

/** Binds a video's title, description and publishing date (list_4x3_title_desc_date_01). */
public class TitleDescDateItemBindingUtils extends TitleDateItemBindingUtils {

    @Override
    public void bindItem(View item, Cursor cursor) {
        super.bindItem(item, cursor);
        setText(item, R.id.description, getString(cursor, FeedContract.FeedItems.DESCRIPTION));
    }
}
