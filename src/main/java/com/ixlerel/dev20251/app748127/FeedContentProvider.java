/*
 * ContentProvider over a single SQLite table of feed items keyed by channel and video. insert
 * works as an upsert stamped with TimeUtils.getRefreshDate(), queries default to the newest
 * pubdate first, and every write notifies observers of FeedItems.CONTENT_URI. The uri argument
 * selects nothing; every call acts on the one table.
 */
package com.ixlerel.dev20251.app748127;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import static com.ixlerel.dev20251.app748127.FeedContract.FeedItems;

/**
 * The feed store: one row per video and channel in SQLite. Storing a video that the channel
 * already has updates that row; every stored row gets the time of its last_update.
 */
public class FeedContentProvider extends ContentProvider {

    private static final String TABLE = "items";

    /**
     * Created in onCreate; the database itself opens lazily on the first query or write.
     */
    private SQLiteOpenHelper helper;

    private static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "feeds.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The UNIQUE pair backs the one-row-per-video-and-channel rule that insert relies on;
            // _ID is the stable id the grid adapter reads.
            db.execSQL("CREATE TABLE " + TABLE + " (" + FeedItems._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + FeedItems.CHANNEL_ID + " INTEGER, " + FeedItems.VIDEO_ID + " TEXT, "
                    + FeedItems.TITLE + " TEXT, " + FeedItems.DESCRIPTION + " TEXT, "
                    + FeedItems.PUBDATE + " TEXT, " + FeedItems.THUMB + " TEXT, "
                    + FeedItems.LAST_UPDATE + " TEXT, UNIQUE (" + FeedItems.CHANNEL_ID + ", "
                    + FeedItems.VIDEO_ID + "))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gets the same directory MIME type, since there is one table.
        return "vnd.android.cursor.dir/vnd." + FeedContract.AUTHORITY + "." + TABLE;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // A null sortOrder means pubdate descending; pubdate is TEXT, so rows are ordered by
        // string comparison.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection,
                selectionArgs, null, null, sortOrder != null ? sortOrder : FeedItems.PUBDATE + " DESC");
        // Watches CONTENT_URI, the URI that changed() notifies, so the cursor hears about every
        // write.
        cursor.setNotificationUri(getContext().getContentResolver(), FeedItems.CONTENT_URI);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Modifies the caller's ContentValues, and both the update and the insert then use it.
        values.put(FeedItems.LAST_UPDATE, TimeUtils.getRefreshDate());
        // Channel and video ids, as strings, for the WHERE placeholders.
        String[] key = {values.getAsString(FeedItems.CHANNEL_ID), values.getAsString(FeedItems.VIDEO_ID)};
        // Update first: when a row already has this pair, it is rewritten in place and keeps its
        // _ID; zero rows changed means the pair is new.
        if (db.update(TABLE, values, FeedItems.CHANNEL_ID + " = ? AND " + FeedItems.VIDEO_ID + " = ?", key) == 0) {
            db.insert(TABLE, null, values);
        }
        changed();
        // Returns the request URI, not a URI for the row.
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row, as SQLiteDatabase.delete does.
        int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        // Notifies observers even when no row changed.
        changed();
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
        changed();
        return count;
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(FeedItems.CONTENT_URI, null);
    }
}
