/*
 * Defines the provider authority, the items URI and the column names shared by
 * FeedContentProvider's table, its queries and the item binders.
 */
package com.ixlerel.dev20251.app748127;

import android.net.Uri;
import android.provider.BaseColumns;

/** The feed store's URIs and columns. */
public final class FeedContract {

    /**
     * Must match the authority the provider is registered under for resolver calls to reach it.
     */
    public static final String AUTHORITY = "com.ixlerel.dev20251.app748127.feeds";

    private FeedContract() {
    }

    public static final class FeedItems implements BaseColumns {
        /**
         * The one URI observers watch; the provider notifies it on every write, whatever URI the
         * caller passed.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/items");
        public static final String CHANNEL_ID = "channel_id";
        public static final String VIDEO_ID = "video_id";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String PUBDATE = "pubdate";
        public static final String THUMB = "thumb";
        public static final String LAST_UPDATE = "last_update";

        private FeedItems() {
        }
    }
}
