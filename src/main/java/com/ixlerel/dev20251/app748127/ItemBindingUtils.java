/*
 * Base for per-screen row binders: bindItem maps the cursor's current row into an item view, using
 * the static helpers to read columns by name and to set TextView text.
 */
package com.ixlerel.dev20251.app748127;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

/** Binds the fields of a feed row into the views of a grid item's layout. */
public abstract class ItemBindingUtils {

    public abstract void bindItem(View item, Cursor cursor);

    protected static void setText(View item, int viewId, CharSequence text) {
        ((TextView) item.findViewById(viewId)).setText(text);
    }

    protected static String getString(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException for a column the cursor lacks,
        // instead of reading index -1.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
