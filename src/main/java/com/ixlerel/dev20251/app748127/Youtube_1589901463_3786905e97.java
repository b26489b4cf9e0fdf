package com.ixlerel.dev20251.app748127;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

/**
 * Shows one YouTube feed as a thumbnail grid. The grid sizes and pull-to-refresh wiring are fixed
 * in this class, while refreshFeed() and loadFeed() are inherited.
 */
public class Youtube_1589901463_3786905e97 extends YouTubeActivityBase {

        // Shared checker used to decide whether the parent activity can be reached.
        private static AndromoActivity.ParentReachabilityChecker reachabilityHelper = new AndromoActivity.ParentReachabilityChecker();


        @Override
        protected boolean isParentReachable() {
            // Every instance shares the one static checker and queries it with the "material" key.
            return reachabilityHelper.isReachable(this, "material");
        }

        @Override
        public String[] getParentClassNamesArray() {
            return getResources().getStringArray(R.array.activity_000_classes);
        }

    @Override
    protected String getActivityTitleForAnalytics() {return getString(R.string.Youtube_1589901463_3786905e97_activity_title);}

        @Override
        protected void setContentView() { setContentView(R.layout.youtube_main); }

        private static TitleItemBindingUtils itemBindingUtils;

        @Override
        public ItemBindingUtils getItemBindingUtils() {
            // The helper is created on the first call and kept in a static field, so all instances
            // of this activity share one.
            if (itemBindingUtils == null) {
                itemBindingUtils = new TitleItemBindingUtils();
            }
            return itemBindingUtils;
        }

        @Override
        protected final String getFeedUrl() {
            // This is final, so subclasses cannot change the feed. The URL is a string resource
            // specific to this activity.
            return getString(R.string.Youtube_1589901463_3786905e97_youtube_feed_url);
        }

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected final void onRefreshFinished() {

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        // The top indicator is cleared at once, but the bottom one is only handled when
        // bottomSwipeRefreshLayout.bottomRefreshing is true.
        if (bottomSwipeRefreshLayout != null && bottomSwipeRefreshLayout.bottomRefreshing) {
            // hide the bottom refresh indicator after a short delay
            if (recyclerView != null) {
                // The bottom indicator stays visible for 350 ms. When recyclerView is null nothing
                // is posted and the bottom indicator is left as it is.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomSwipeRefreshLayout.setRefreshing(false);
                        // then scroll the list by 64dp
                        int pixels = DisplayUtils.dpToPx(Youtube_1589901463_3786905e97.this, 64.0F);
                        // A positive y offset moves the content toward later items.
                        recyclerView.smoothScrollBy(0, pixels);
                    }
                }, 350L);
            }
        }
    }

    @Override
    protected final void onRefreshStarted() {

        // Only the top indicator is switched on here, never the bottom one.
        if(swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
    }

    private BottomSwipeRefreshLayout bottomSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Sets up activity to initiate its UI components
        super.onCreate(savedInstanceState);
        // Set the activity title
        setToolbarTitle(R.string.Youtube_1589901463_3786905e97_activity_title);



        // Setup top SwipeRefreshLayout
        swipeRefreshLayout = findViewById(R.id.swipe_container);
        // Either layout may be missing from youtube_main. A null lookup just leaves that gesture
        // without a listener.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A top pull goes to the inherited refreshFeed().
                    Youtube_1589901463_3786905e97.this.refreshFeed();
                }
            });
        }

        // Setup bottom SwipeRefreshLayout
        bottomSwipeRefreshLayout = findViewById(R.id.bottom_swipe_container);
        if (bottomSwipeRefreshLayout != null) {
            bottomSwipeRefreshLayout.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
                @Override
                public void onBottomRefresh() {
                    // A bottom pull calls loadFeed with both flags true. Its indicator is cleared
                    // later in onRefreshFinished.
                    loadFeed(true, true);
                }
            });
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.youtube_list_options_menu, menu);
        // The menu items are added before the superclass handles the menu.
        return super.onCreateOptionsMenu(menu);
    }



        @Override
        public void onSaveInstanceState(Bundle outState) {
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
        // Items use the list_4x3_title_01 layout, and the "16:9" ratio is passed as a string.
        return new ThumbnailGridAdapter(
            this,
            R.layout.list_4x3_title_01, "16:9"
        );
    }

    @Override
    protected String getActivityTypeForAnalytics() { return "YouTube"; }

    @Override
    protected float getDecorationSize() { return 4.0F; }

    @Override
    protected int getDecorationType() { return 1; }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected int getLayoutColumns() {
        return 4;
    }

    @Override
    protected boolean getLayoutMatchNaturalSpanSize() { return true; }

    @Override
    protected float getLayoutMaxSpanSize() { return 0.0F; }

    /**
     * Landscape allows 5 spans and portrait 4, while getLayoutMinSpans keeps at least 4.
     */
    @Override
    protected int getLayoutMaxSpansLandscape() { return 5; }

    @Override
    protected int getLayoutMaxSpansPortrait() { return 4; }

    @Override
    protected float getLayoutMinSpanSize() { return 180.0F; }

    @Override
    protected int getLayoutMinSpans() { return 4; }

    @Override
    protected int getLayoutStyle() { return 0; }

    @Override
    protected boolean isDetailActivity() { return false; }

    @Override
    protected boolean isToolbarEnabled() { return true; }

}
