/*
 * Shows one YouTube feed as a thumbnail grid by filling in the hooks of YouTubeActivityBase with
 * this class's feed URL, title, layout, adapter, item binder and fixed grid sizes. onCreate wires
 * two gestures: a pull at the top calls refreshFeed, and a pull at the bottom calls loadFeed(true,
 * true). onRefreshStarted and onRefreshFinished switch the matching spinners on and off around a
 * load. Cells show title and date through TitleDateItemBindingUtils and the list_4x3_title_date_01
 * layout.
 */
package com.ixlerel.dev20251.app748127;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;

public class Youtube_1589901463_a8a14ae5c0 extends YouTubeActivityBase {

	private static AndromoActivity.ParentReachabilityChecker parentChecker = new AndromoActivity.ParentReachabilityChecker();
	
	private SwipeRefreshLayout swipeContainer;

    private BottomSwipeRefreshLayout bottomSwipeContainer;
    
    /**
     * Static, so the binder is built at most once while this class is loaded and is then shared by
     * every instance of the activity.
     */
    private static TitleDateItemBindingUtils bindingUtilsCache;
	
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
		return getString(R.string.Youtube_1589901463_a8a14ae5c0_activity_title);
	}
	
	@Override
	protected void setContentView() 
	{
		setContentView(R.layout.youtube_main);
	}

	@Override
	public ItemBindingUtils getItemBindingUtils() {
		// The first call builds the binder and later calls return that same object, even from a
		// new activity instance.
		if (bindingUtilsCache == null) {
			bindingUtilsCache = new TitleDateItemBindingUtils();
		}
		return bindingUtilsCache;
	}

	@Override
	protected final String getFeedUrl() {
		return getString(R.string.Youtube_1589901463_a8a14ae5c0_youtube_feed_url);
	}

	@Override
	protected final void onRefreshFinished() {
		if (swipeContainer != null) {
			swipeContainer.setRefreshing(false);
		}

        // Hide the bottom indicator a little later and scroll to reveal the newly loaded items
        if (bottomSwipeContainer != null && bottomSwipeContainer.bottomRefreshing && recyclerView != null) {
            // The task runs after 350 ms and reads both fields at that moment, not when it is
            // posted.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    bottomSwipeContainer.setRefreshing(false);
                    recyclerView.smoothScrollBy(0, DisplayUtils.dpToPx(Youtube_1589901463_a8a14ae5c0.this, 64.0F));
                }
            }, 350);
        }

	}
	
	@Override
	protected final void onRefreshStarted() {
		if (swipeContainer != null) {
			swipeContainer.setRefreshing(true);
		}
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "YouTube";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// The lookups below come after super.onCreate; if a container is absent from the layout,
		// findViewById gives null and that gesture is simply not wired.
		super.onCreate(savedInstanceState);
		
		setToolbarTitle(R.string.Youtube_1589901463_a8a14ae5c0_activity_title);
		
		swipeContainer = findViewById(R.id.swipe_container);
		if (swipeContainer != null)
		{
			swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public final void onRefresh()
				{
					refreshFeed();
				}
			});
		}

        bottomSwipeContainer = findViewById(R.id.bottom_swipe_container);
        if (bottomSwipeContainer != null) {
            bottomSwipeContainer.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
                @Override
                public final void onBottomRefresh() {
                    // A bottom pull loads with both flags true, while a top pull goes through
                    // refreshFeed instead.
                    loadFeed(true, true);
                }
            });
        }

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		// The menu items are inflated before super runs so the base class sees them, and its
		// return value decides whether the menu is shown.
		inflater.inflate(R.menu.youtube_list_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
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
	protected RecyclerView.Adapter createAdapter() {
        // Each cell uses list_4x3_title_date_01, and the aspect ratio is passed as the string
        // "16:9".
        return new ThumbnailGridAdapter(
                this,
                R.layout.list_4x3_title_date_01,
                "16:9"
        );
	}

	/**
	 * The grid values from here on are fixed constants for the base class: 4 columns, 4 minimum
	 * spans, at most 5 spans in landscape and 4 in portrait, then span sizes 0 and 180.
	 */
	@Override
	protected int getLayoutColumns() {
		return 4;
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
	protected int getLayoutMaxSpansLandscape() {
		return 5;
	}

	@Override
	protected int getLayoutMaxSpansPortrait() {
		return 4;
	}

	@Override
	protected float getLayoutMaxSpanSize() {
		return 0;
	}

	@Override
	protected float getLayoutMinSpanSize() {
		return 180;
	}

	@Override
	protected float getDecorationSize() {
		return 4;
	}

	@Override
	protected int getDecorationType() {
		return 1;
	}

	@Override
	protected int getLayoutStyle() {
		return 0;
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}


}
