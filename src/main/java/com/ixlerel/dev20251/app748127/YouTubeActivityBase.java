/*
 * Ties each video screen to one channelId, which is used by the provider query, the service
 * request and the refresh-date key. A content observer re-queries on every provider change, so
 * rows the service writes appear without polling. Everything registered in onCreate is released in
 * onDestroy.
 */
package com.ixlerel.dev20251.app748127;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the YouTube feed screens: shows the screen's videos from the feed provider in a grid sized
 * by the screen's layout values, has YouTubeService load its feed, and turns the service's
 * FEED_STARTING and FEED_PROCESSED broadcasts for that feed into onRefreshStarted() and
 * onRefreshFinished().
 */
public abstract class YouTubeActivityBase extends AndromoActivity {

    /**
     * Actions the service broadcasts with the feed's address in the "URL" extra; the receiver
     * below listens for both.
     */
    static final String ACTION_FEED_STARTING = "com.ixlerel.dev20251.app748127.intent.action.FEED_STARTING";
    static final String ACTION_FEED_PROCESSED = "com.ixlerel.dev20251.app748127.intent.action.FEED_PROCESSED";
    /**
     * Preferences file that maps each channel id, as a string key, to the TimeUtils string of that
     * feed's last first-page load.
     */
    static final String REFRESH_DATES = "com.ixlerel.dev20251.app748127.YouTubeRefreshDates";
    /** A feed last refreshed longer ago than this is refreshed when its screen opens. */
    private static final long REFRESH_INTERVAL_MS = 60 * 60 * 1000L;

    protected RecyclerView recyclerView;
    /**
     * Must be a ThumbnailGridAdapter, because queryFeed and onDestroy cast it; if createAdapter
     * returned any other type, those casts would throw ClassCastException.
     */
    private RecyclerView.Adapter adapter;
    /** The screen's place in the main list: its own channel id, stable across starts. */
    private long channelId;

    /**
     * Its handler runs on the main looper, so re-querying and swapping the cursor touch the
     * adapter on the UI thread.
     */
    private final ContentObserver feedObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            queryFeed();
        }
    };

    private final BroadcastReceiver feedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other screens' feeds are ignored, and a missing URL extra never
            // equals the feed address.
            if (getFeedUrl().equals(intent.getStringExtra("URL"))) {
                if (ACTION_FEED_STARTING.equals(intent.getAction())) {
                    onRefreshStarted();
                } else {
                    onRefreshFinished();
                }
            }
        }
    };

    protected abstract RecyclerView.Adapter createAdapter();

    public abstract ItemBindingUtils getItemBindingUtils();

    protected abstract String getFeedUrl();

    /** Turns the loading indicator on. */
    protected abstract void onRefreshStarted();

    /** Turns the loading indicators off. */
    protected abstract void onRefreshFinished();

    protected abstract int getLayoutColumns();

    protected abstract int getLayoutMinSpans();

    protected abstract int getLayoutMaxSpansPortrait();

    protected abstract int getLayoutMaxSpansLandscape();

    /** The narrowest column in dp; 0 for none. */
    protected abstract float getLayoutMinSpanSize();

    /** The widest column in dp; 0 for none. */
    protected abstract float getLayoutMaxSpanSize();

    /** Whether the columns follow the screen's width (by the span sizes) rather than getLayoutColumns(). */
    protected abstract boolean getLayoutMatchNaturalSpanSize();

    protected abstract int getLayoutStyle();

    /** The spacing between items in dp. */
    protected abstract float getDecorationSize();

    /** 0: no spacing between items; otherwise getDecorationSize(). */
    protected abstract int getDecorationType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because the query, the service request and the refresh-date key all depend on
        // it.
        channelId = ConfigHelper.getActivityIndex(this);
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount()));
        if (getDecorationType() != 0) {
            // Each item gets half the spacing on every side, so two neighbours end up a full
            // spacing apart while the list edges get only half. For 8 dp at density 2, the 16 px
            // spacing becomes 8 px per side.
            final int half = DisplayUtils.dpToPx(this, getDecorationSize()) / 2;
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(half, half, half, half);
                }
            });
        }
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        getContentResolver().registerContentObserver(FeedContract.FeedItems.CONTENT_URI, true, feedObserver);
        IntentFilter filter = new IntentFilter(ACTION_FEED_STARTING);
        filter.addAction(ACTION_FEED_PROCESSED);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // From API 33 a receiver registered at runtime must declare whether it is exported;
        // declaring it not exported keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(feedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(feedReceiver, filter);
        }
        AdLoader.loadAdInto(this, (ViewGroup) findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.NONE);
        // An empty list starts a load at once without reading the refresh date, while a non-empty
        // list loads only when that date is stale. Neither path asks the service to remove stored
        // videos.
        if (queryFeed() == 0 || isRefreshDue()) {
            loadFeed(false, false);
        }
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdLoader.loadAdInto(this, (ViewGroup) findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.NONE);
    }

    @Override
    protected void onDestroy() {
        // Removes both listeners added in onCreate, and the swap to null then lets go of the last
        // cursor.
        getContentResolver().unregisterContentObserver(feedObserver);
        unregisterReceiver(feedReceiver);
        ((ThumbnailGridAdapter) adapter).swapCursor(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            refreshFeed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Reloads the feed's first page, removing the videos no longer in it. */
    protected void refreshFeed() {
        // Removal of rows that are no longer in the feed is requested only here, on an explicit
        // refresh; the automatic load in onCreate keeps them.
        loadFeed(false, true);
    }

    /** Has YouTubeService load the feed's first page, or with nextPage its next one. */
    protected void loadFeed(boolean nextPage, boolean removeItemsNotInFeed) {
        // Every request names both the channel id and the URL, and the URL is what the receiver
        // matches broadcasts against.
        startService(new Intent(this, YouTubeService.class)
                .putExtra("CHANNEL_ID", channelId)
                .putExtra("URL", getFeedUrl())
                .putExtra("NEXT_PAGE", nextPage)
                .putExtra("REMOVE_ITEMS_NOT_IN_FEED", removeItemsNotInFeed));
    }

    /** Shows the channel's stored videos; returns how many there are. */
    private int queryFeed() {
        // Rows are filtered by this screen's channel id and no sort order is given.
        Cursor cursor = getContentResolver().query(FeedContract.FeedItems.CONTENT_URI, null,
                FeedContract.FeedItems.CHANNEL_ID + " = ?", new String[] {String.valueOf(channelId)}, null);
        ((ThumbnailGridAdapter) adapter).swapCursor(cursor);
        return adapter.getItemCount();
    }

    /** Whether the service's last first-page load of this feed (its YouTubeRefreshDates entry) is old. */
    private boolean isRefreshDue() {
        String last = getSharedPreferences(REFRESH_DATES, MODE_PRIVATE).getString(String.valueOf(channelId), null);
        // Both sides use the same fixed-width UTC format, so string order is time order. With the
        // threshold an hour back at 10:00, an entry at 09:30 sorts lower and is due, while one at
        // 10:15 is not. A missing entry is always due.
        return last == null || last.compareTo(TimeUtils.getRefreshDate(System.currentTimeMillis() - REFRESH_INTERVAL_MS)) < 0;
    }

    /** As many columns as the span sizes allow on this width, within the orientation's limits. */
    private int getSpanCount() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        int spans = getLayoutColumns();
        if (getLayoutMatchNaturalSpanSize() && getLayoutMinSpanSize() > 0) {
            spans = (int) (widthDp / getLayoutMinSpanSize());
        }
        if (getLayoutMaxSpanSize() > 0) {
            // Adds columns until none is wider than the maximum. For 411 dp with a minimum of 150
            // and a maximum of 200, the natural count is 2, and ceil(2.06) raises it to 3.
            spans = Math.max(spans, (int) Math.ceil(widthDp / getLayoutMaxSpanSize()));
        }
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int max = landscape ? getLayoutMaxSpansLandscape() : getLayoutMaxSpansPortrait();
        // The orientation limit caps the count, the minimum span count then overrides that cap,
        // and at least one column always results. With a portrait limit of 2, the example above
        // ends at 2.
        return Math.max(1, Math.max(getLayoutMinSpans(), Math.min(max, spans)));
    }
}
