/*
 * Supplies one YouTube list screen to YouTubeActivityBase through overrides, reading the feed URL
 * and title from string resources and drawing items with a title-only ThumbnailGridAdapter at
 * 16:9. onCreate ties a top pull to refreshFeed and a bottom pull to loadFeed(true, true).
 * onRefreshStarted and onRefreshFinished then toggle the matching spinners, and a container absent
 * from the layout is skipped.
 */
package com.ixlerel.dev20251.app748127;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

public class Youtube_1589901463_e5b8d77ad9 extends YouTubeActivityBase {

    private SwipeRefreshLayout swipeRefreshLayout;
    private BottomSwipeRefreshLayout bottomSwipeRefreshLayout;
    /**
     * Static, so one checker is shared across all instances of this activity class.
     */
    private static AndromoActivity.ParentReachabilityChecker parentChecker = new AndromoActivity.ParentReachabilityChecker();

    @Override
    protected boolean isParentReachable() {
        return parentChecker.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Youtube_1589901463_e5b8d77ad9_activity_title);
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
    protected String getActivityTypeForAnalytics() {
        return "YouTube";
    }

    @Override
    protected int getLayoutStyle() {
        return 0;
    }

    /**
     * Static and built on the first getItemBindingUtils call, after which every call from any
     * instance returns the same object.
     */
    private static TitleItemBindingUtils itemBindingUtils;
    @Override
    public ItemBindingUtils getItemBindingUtils() {
        if (itemBindingUtils == null)
            itemBindingUtils = new TitleItemBindingUtils();
        return itemBindingUtils;
    }

    @Override
    protected final String getFeedUrl() {
        // Final, so subclasses cannot point elsewhere; the address is fetched from a string
        // resource on every call.
        return getString(R.string.Youtube_1589901463_e5b8d77ad9_youtube_feed_url);
    }

    @Override
    protected final void onRefreshFinished() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

        // The top spinner is always cleared. The bottom one is handled only when its layout and
        // the list both exist and bottomSwipeRefreshLayout.bottomRefreshing is true.
        if (bottomSwipeRefreshLayout != null && bottomSwipeRefreshLayout.bottomRefreshing && recyclerView != null) {
            // Delayed 350 ms on the list, so the bottom spinner is cleared and the list scrolled
            // later on the UI thread; both fields are read when the runnable executes.
            recyclerView.postDelayed(new Runnable() {
                public void run() {
                    bottomSwipeRefreshLayout.setRefreshing(false);
                    // smoothScrollBy animates a vertical move by what DisplayUtils.dpToPx returns
                    // for 64.
                    recyclerView.smoothScrollBy(0, DisplayUtils.dpToPx(Youtube_1589901463_e5b8d77ad9.this, 64));
                }
            }, 350L);
        }
    }

    @Override
    protected final void onRefreshStarted() {
        // Switches on the top spinner only; the bottom spinner stays as it is when a load starts.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before the lookups below; a container missing from the inflated layout leaves its
        // field null, which the refresh hooks check for.
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.Youtube_1589901463_e5b8d77ad9_activity_title);

        if ((swipeRefreshLayout = findViewById(R.id.swipe_container)) != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    refreshFeed();
                }
            });
        }

        // Same pattern for the bottom container. A bottom pull calls loadFeed with both flags
        // true.
        if ((bottomSwipeRefreshLayout = findViewById(R.id.bottom_swipe_container)) != null) {
            bottomSwipeRefreshLayout.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
                public void onBottomRefresh() {
                    loadFeed(true, true);
                }
            });
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflated ahead of super so the superclass works with these items; its result controls
        // whether the menu is displayed.
        getMenuInflater().inflate(R.menu.youtube_list_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only delegates, like onRestoreInstanceState and onResume below; no extra state is kept
        // here across restarts.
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
        // Returns a fresh adapter per call using this activity, the list_4x3_title_01 layout and a
        // 16:9 ratio.
        return new ThumbnailGridAdapter(this, R.layout.list_4x3_title_01, "16:9");
    }
    
    /**
     * Grid sizing constants: 4 columns, a minimum of 4 spans, at most 4 in portrait and 5 in
     * landscape, minimum span size 180 and maximum 0.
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
        return 180f;
    }

    @Override
    protected float getLayoutMaxSpanSize() {
        return 0f;
    }

    @Override
    protected boolean getLayoutMatchNaturalSpanSize() {
        return true;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

	/**
	 * Item decoration constants, size 4 and type 1, unchanged on every call.
	 */
	@Override
    protected float getDecorationSize() {
        return 4f;
    }

    @Override
    protected int getDecorationType() {
        return 1;
    }
}
