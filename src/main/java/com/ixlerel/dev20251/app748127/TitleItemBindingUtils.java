/*
 * Root item binder here: fills only the title view from the row's TITLE column, and subclasses
 * call it first before adding their own fields.
 */
package com.ixlerel.dev20251.app748127;

import android.database.Cursor;
import android.view.View;

/** Binds a video's title (list_4x3_title_01). */
public class TitleItemBindingUtils extends ItemBindingUtils {

    @Override
    public void bindItem(View item, Cursor cursor) {
        setText(item, R.id.title, getString(cursor, FeedContract.FeedItems.TITLE));
    }
}
