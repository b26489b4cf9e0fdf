/*
 * Shows the feed at this class's own feed-URL string resource as a grid of 16:9 thumbnails with
 * titles, with all of its behaviour set by overriding hooks of YouTubeActivityBase. onCreate
 * connects a top pull-to-refresh to refreshFeed and a bottom pull to loadFeed(true, true).
 * onRefreshStarted and onRefreshFinished switch the matching swipe indicators on and off. The
 * reachability checker and the item binding helper are static, so all instances of this class
 * share one of each.
 */
package com.ixlerel.dev20251.app748127;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

public class Youtube_1589901463_c919e97361 extends YouTubeActivityBase {

    /**
     * Set in onCreate only when the layout contains R.id.swipe_container, otherwise null, which is
     * why each refresh hook checks it first.
     */
    private SwipeRefreshLayout swipeContainer;
    /**
     * Also stays null when the layout lacks R.id.bottom_swipe_container.
     */
    private BottomSwipeRefreshLayout bottomSwipeContainer;
    /**
     * Created once when the class loads and reused by every instance.
     */
    private static AndromoActivity.ParentReachabilityChecker reachabilityChecker = new AndromoActivity.ParentReachabilityChecker();
    @Override
    protected boolean isParentReachable() {
        // Asks the shared checker about this activity, using the fixed key "material".
        return reachabilityChecker.isReachable(this, "material");
    }
    @Override
    public String[] getParentClassNamesArray() {
        // Reads the same activity_000_classes array as the other activity classes here, so they
        // all report one parent list.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        // Uses the same string resource as the toolbar title set in onCreate, so the analytics
        // title and the visible title stay the same.
        return getString(R.string.Youtube_1589901463_c919e97361_activity_title);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.youtube_main);
    }

    @Override
    public ItemBindingUtils getItemBindingUtils() {
        // The helper is created lazily: the first call from any instance creates it, and later
        // calls from this or any other instance return that same object.
        if (itemBindingUtils == null) {
            itemBindingUtils = new TitleItemBindingUtils();
        }
        return itemBindingUtils;
    }
    /**
     * Because it is static, the helper is shared by all instances and outlives any single
     * activity.
     */
    private static TitleItemBindingUtils itemBindingUtils;


    @Override
    protected final String getFeedUrl() {
        // Declared final, so a subclass cannot change the feed; the URL comes from a string
        // resource specific to this class.
        return getString(R.string.Youtube_1589901463_c919e97361_youtube_feed_url);
    }

    @Override
    protected final void onRefreshFinished() {
        // Stops the top spinner, whatever started the load.
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }

        // The bottom indicator is cleared only when bottomRefreshing is set and the list exists, and only
        // after a 350 ms delay.
        if (bottomSwipeContainer != null && bottomSwipeContainer.bottomRefreshing && recyclerView != null) {
            // The runnable reads the fields when it runs, 350 ms later, not when it is posted.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomSwipeContainer.setRefreshing(false);
                    // After the bottom indicator is hidden, scrolls the list down by 64 dp, which
                    // dpToPx converts to pixels for this activity.
                    recyclerView.smoothScrollBy(0, DisplayUtils.dpToPx(Youtube_1589901463_c919e97361.this, 64.0F));
                }
            }, 350);
        }
    }

    @Override
    protected final void onRefreshStarted() {
        if (swipeContainer != null) {
            // Only the top indicator is turned on here; nothing in this class turns the bottom one
            // on.
            swipeContainer.setRefreshing(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the view lookups below; findViewById returns null for any id the current
        // content does not hold.
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Youtube_1589901463_c919e97361_activity_title);

        swipeContainer = findViewById(R.id.swipe_container);
        if (swipeContainer != null) {
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() { refreshFeed(); }
            });
        }

        bottomSwipeContainer = findViewById(R.id.bottom_swipe_container);
        if (bottomSwipeContainer != null) {
            bottomSwipeContainer.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
                @Override
                public void onBottomRefresh() {
                    // A bottom pull calls loadFeed with both flags set to true, which is a
                    // different path from the top pull's refreshFeed.
                    loadFeed(true, true);
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds this class's menu items first, then returns whatever super returns, so the base
        // class decides the final result.
        getMenuInflater().inflate(R.menu.youtube_list_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Only delegates to super, so any saved state is what the base class writes.
        super.onSaveInstanceState(savedInstanceState);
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
    protected boolean getLayoutMatchNaturalSpanSize() {
        return true;
    }

    @Override
    protected int getLayoutColumns() {
        return 4;
    }

    @Override
    protected int getLayoutMinSpans() {
        // The minimum spans and the portrait maximum are both 4; only the landscape maximum
        // differs, at 5.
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
        return 180;
    }

    @Override
    protected float getLayoutMaxSpanSize() {
        return 0;
    }

    @Override
    protected int getLayoutStyle() {
        return 0;
    }

    @Override
    protected int getDecorationType() {
        return 1;
    }

    @Override
    protected float getDecorationSize() {
        return 4f;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Each cell uses list_4x3_title_01 with the "16:9" ratio string; in this class that layout
        // is paired with the TitleItemBindingUtils helper from getItemBindingUtils.
        return new ThumbnailGridAdapter(this, R.layout.list_4x3_title_01, "16:9");
    }
    @Override
    protected String getActivityTypeForAnalytics() {
        // A fixed type label, the same in every one of these activity classes.
        return "YouTube";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }
}
