/*
 * A YouTube feed list screen built on YouTubeActivityBase. It returns fixed settings to that base:
 * feed URL and title from string resources, grid span and decoration values, and analytics labels.
 * onCreate finds a top and a bottom swipe layout; a top pull calls refreshFeed() and a bottom pull
 * calls loadFeed(true, true). The final onRefreshStarted and onRefreshFinished turn the indicators
 * on and off, and the bottom one is cleared only after a 350 ms delay and a short scroll. Cells
 * come from a ThumbnailGridAdapter, and one static TitleDateItemBindingUtils is shared by every
 * instance.
 */
package com.ixlerel.dev20251.app748127;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

public class Youtube_1589901463_739c4a687e extends YouTubeActivityBase {
    /**
     * Static, so one checker serves every instance of this activity.
     */
    private static AndromoActivity.ParentReachabilityChecker activityHelper = new AndromoActivity.ParentReachabilityChecker();
    /**
     * Static and filled lazily by getItemBindingUtils, so after the first call every instance of
     * this class shares one binder.
     */
    private static TitleDateItemBindingUtils itemBindingUtilsCache;
    
    /**
     * Both stay null when the layout has no view with the matching id; every use below checks for
     * that.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private BottomSwipeRefreshLayout bottomSwipeRefreshLayout;
    
    @Override
    protected boolean isParentReachable() {
        // The answer comes wholly from the shared checker, given this activity and "material".
        return activityHelper.isParentReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        // Read from resources on every call; nothing is cached.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "YouTube";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Youtube_1589901463_739c4a687e_activity_title);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.youtube_main);
    }

    @Override
    public ItemBindingUtils getItemBindingUtils() {
        // Only the first call on any instance allocates; later calls return that same object.
        if (itemBindingUtilsCache == null) {
            itemBindingUtilsCache = new TitleDateItemBindingUtils();
        }
        return itemBindingUtilsCache;
    }

    @Override
    protected final String getFeedUrl() {
        // Final, and read from resources on each call.
        return getString(R.string.Youtube_1589901463_739c4a687e_youtube_feed_url);
    }

    @Override
    protected int getDecorationType() {
        return 1;
    }

    @Override
    protected float getDecorationSize() {
        return 4.0f;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected int getLayoutStyle() {
        return 0;
    }

    @Override
    protected boolean getLayoutMatchNaturalSpanSize() {
        return true;
    }

    /**
     * The grid values are constants: 4 columns, 4 minimum spans, up to 4 spans in portrait and 5
     * in landscape, 180 as minimum span size and 0 as maximum.
     */
    @Override
    protected int getLayoutColumns() {
        return 4;
    }

    @Override
    protected int getLayoutMinSpans() {
        return 4;
    }

    @Override
    protected int getLayoutMaxSpansPortrait() {
        return 4;
    }

    @Override
    protected int getLayoutMaxSpansLandscape() {
        return 5;
    }

    @Override
    protected float getLayoutMinSpanSize() {
        return 180.0f;
    }

    @Override
    protected float getLayoutMaxSpanSize() {
        return 0f;
    }

    @Override
    protected final void onRefreshFinished() {
        // The top indicator is switched off at once, if onCreate found it.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // The bottom indicator is handled only when bottomSwipeRefreshLayout.bottomRefreshing is set and the list
        // exists. Otherwise nothing is posted and that indicator is left as it is.
        if (bottomSwipeRefreshLayout != null
                && bottomSwipeRefreshLayout.bottomRefreshing
                && recyclerView != null) {
            // View.postDelayed runs the task on the UI thread after 350 ms, so clearing and
            // scrolling happen after this method returns.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Fields are read again when the task runs; bottomSwipeRefreshLayout is only
                    // assigned in onCreate, so the earlier null check still holds.
                    bottomSwipeRefreshLayout.setRefreshing(false);
                    // Scrolls further down the list by 64 dp, converted to pixels for this
                    // activity.
                    recyclerView.smoothScrollBy(0, DisplayUtils.dpToPx(Youtube_1589901463_739c4a687e.this, 64.0F));
                }
            }, 350);
        }
    }

    @Override
    protected final void onRefreshStarted() {
        // Only the top indicator is switched on here; the bottom one is not touched.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view lookups come after super.onCreate; a missing view leaves its gesture unwired.
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.Youtube_1589901463_739c4a687e_activity_title);

        // setup swipe refresh layout
        swipeRefreshLayout = findViewById(R.id.swipe_container);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshFeed();
                }
            });
        }

        // setup bottom swipe refresh layout
        bottomSwipeRefreshLayout = findViewById(R.id.bottom_swipe_container);
        if (bottomSwipeRefreshLayout != null) {
            bottomSwipeRefreshLayout.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
                @Override
                public void onBottomRefresh() {
                    // A bottom pull calls loadFeed with both flags true; onRefreshFinished later
                    // clears this indicator.
                    loadFeed(true, true);
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu is inflated before super adds anything, and super's return value decides
        // whether the menu is shown.
        getMenuInflater().inflate(R.menu.youtube_list_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The swipe layout fields are not saved; onCreate looks them up again after recreation.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Each call makes a new adapter, passing layout list_4x3_title_date_01 and the string
        // "16:9" unchanged.
        return new ThumbnailGridAdapter(this,
                R.layout.list_4x3_title_date_01,
                "16:9");
    }
}
