/*
 * Configures one YouTube feed screen on YouTubeActivityBase. The feed URL and title come from
 * string resources. Items go to a ThumbnailGridAdapter bound through a lazily created, class-wide
 * TitleItemBindingUtils, and the grid getters return constants. onCreate finds two optional pull
 * containers: a top pull calls refreshFeed() and a bottom pull calls loadFeed(true, true).
 * onRefreshStarted and onRefreshFinished switch the indicators, and a finished bottom pull also
 * scrolls the list after a delay. Both container fields stay null if their views are missing, so
 * each use checks them first.
 */
package com.ixlerel.dev20251.app748127;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

public class Youtube_1589901463_92b638daaf extends YouTubeActivityBase {
    /**
     * Static, so one helper is shared by every instance of this activity class;
     * getItemBindingUtils creates it on first use.
     */
    private static TitleItemBindingUtils itemBindingUtils;
    private static AndromoActivity.ParentReachabilityChecker reachabilityChecker = new AndromoActivity.ParentReachabilityChecker();

    @Override
    protected boolean isParentReachable() {
        return reachabilityChecker.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Youtube_1589901463_92b638daaf_activity_title);
    }

    /**
     * youtube_main must contain swipe_container and bottom_swipe_container for onCreate to attach
     * the refresh listeners; a missing id silently disables that pull.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.youtube_main);
    }

    /**
     * The first call, from any instance, builds the helper, and later calls return that same
     * object.
     */
    @Override
    public ItemBindingUtils getItemBindingUtils() {
        if (itemBindingUtils == null) {
            itemBindingUtils = new TitleItemBindingUtils();
        }
        return itemBindingUtils;
    }

    @Override
    protected final String getFeedUrl() {
        return getString(R.string.Youtube_1589901463_92b638daaf_youtube_feed_url);
    }

    /**
     * The top indicator is cleared on every call; the bottom one only when it reports
     * bottomRefreshing and the list view exists.
     */
    @Override
    protected final void onRefreshFinished() {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
        // After a bottom refresh, hide its indicator and scroll a little to reveal the new items
        if (this.bottomSwipeRefreshLayout != null && this.bottomSwipeRefreshLayout.bottomRefreshing && this.recyclerView != null) {
            // The block runs on the list view's thread 350 ms after posting. smoothScrollBy gets
            // dx 0, so the list moves only vertically, by 64 dp converted to pixels through
            // DisplayUtils.dpToPx.
            this.recyclerView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Fields are read again when the block runs; they were non-null at posting and
                    // are assigned only in onCreate.
                    Youtube_1589901463_92b638daaf.this.bottomSwipeRefreshLayout.setRefreshing(false);
                    Youtube_1589901463_92b638daaf.this.recyclerView.smoothScrollBy(0, DisplayUtils.dpToPx(Youtube_1589901463_92b638daaf.this, 64.0f));
                }
            }, 350);
        }
    }

    @Override
    protected final void onRefreshStarted() {
        // Only the top indicator is turned on here. The bottom one is cleared only in
        // onRefreshFinished.
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(true);
        }
    }

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in onCreate from bottom_swipe_container; its bottomRefreshing flag decides whether
     * onRefreshFinished schedules the delayed scroll.
     */
    private BottomSwipeRefreshLayout bottomSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.Youtube_1589901463_92b638daaf_activity_title);
        this.swipeRefreshLayout = findViewById(R.id.swipe_container);
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // A pull from the top goes through refreshFeed(), while the bottom pull calls
                    // loadFeed(true, true) instead.
                    Youtube_1589901463_92b638daaf.this.refreshFeed();
                }
            });
        }
        this.bottomSwipeRefreshLayout = findViewById(R.id.bottom_swipe_container);
        if (this.bottomSwipeRefreshLayout != null) {
            this.bottomSwipeRefreshLayout.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
                @Override
                public final void onBottomRefresh() {
                    Youtube_1589901463_92b638daaf.this.loadFeed(true, true);
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are inflated before super runs, and super's return value, which tells Android
        // whether to show the menu, is passed back.
        getMenuInflater().inflate(R.menu.youtube_list_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each grid cell uses the list_4x3_title_01 layout, and "16:9" is handed to the adapter as
     * given.
     */
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new ThumbnailGridAdapter(this, R.layout.list_4x3_title_01, "16:9");
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "YouTube";
    }

    @Override
    protected int getLayoutStyle() {
        return 0;
    }

    @Override
    protected int getLayoutColumns() {
        return 4;
    }

    @Override
    protected float getLayoutMinSpanSize() {
        return 180.0f;
    }

    /**
     * Portrait caps spans at 4, the same value as getLayoutColumns and getLayoutMinSpans;
     * landscape allows up to 5.
     */
    @Override
    protected int getLayoutMaxSpansPortrait() {
        return 4;
    }

    @Override
    protected int getLayoutMaxSpansLandscape() {
        return 5;
    }

    @Override
    protected float getLayoutMaxSpanSize() {
        return 0.0f;
    }

    @Override
    protected boolean getLayoutMatchNaturalSpanSize() {
        return true;
    }

    @Override
    protected int getLayoutMinSpans() {
        return 4;
    }

    @Override
    protected float getDecorationSize() {
        return 4.0f;
    }

    @Override
    protected int getDecorationType() {
        return 1;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
