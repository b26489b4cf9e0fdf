/*
 * Provides a YouTube feed screen with a title and date per item on top of YouTubeActivityBase. It
 * supplies the feed URL, titles and analytics labels from resources, fixed grid values, a
 * title-and-date binder and a ThumbnailGridAdapter using 16:9 thumbnails. In onCreate it finds the
 * optional swipe layouts. A top pull runs refreshFeed() and a bottom pull runs loadFeed(true,
 * true). onRefreshStarted and onRefreshFinished switch the spinners. After a bottom load,
 * onRefreshFinished also scrolls the list a little.
 */
package com.ixlerel.dev20251.app748127;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;

public class Youtube_1589901463_251b489d2d extends YouTubeActivityBase {
	private SwipeRefreshLayout swipeRefreshLayout;
	private BottomSwipeRefreshLayout bottomSwipeRefreshLayout;

	/**
	 * Static, so all instances of this screen share one checker, which is asked about "material".
	 */
	private static AndromoActivity.ParentReachabilityChecker parentChecker
		= new AndromoActivity.ParentReachabilityChecker();

	@Override
	protected boolean isParentReachable() {
	    return parentChecker.isReachable(this, "material");
	}
	
	@Override
	public String[] getParentClassNamesArray() {
		// Uses the activity_000_classes array resource, which the other feed screens also read.
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Youtube_1589901463_251b489d2d_activity_title);
	}	
		
	@Override
	protected boolean getLayoutMatchNaturalSpanSize() {
		return true;
	}

	@Override
	protected float getLayoutMinSpanSize() {
		// The grid getters return constants: minimum span size 180, 4 columns, 4 minimum spans,
		// and at most 4 spans in portrait and 5 in landscape. Their combined effect is decided by
		// YouTubeActivityBase.
		return 180f;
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
	protected int getLayoutMinSpans() {
		return 4;
	}
	
	@Override
	protected int getLayoutColumns() {
		return 4;
	}
	
	@Override
	protected float getLayoutMaxSpanSize() {
		// A value of 0 is handed to the base class, which decides what it means.
		return 0f;
	}
	
	@Override
	protected float getDecorationSize() {
		return 4f;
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
	protected boolean isDetailActivity() {
		return false;
	}
		
	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}
		
	/**
	 * A static, lazily made binder, so every instance of this screen shares one title-and-date
	 * binder.
	 */
	private static TitleDateItemBindingUtils itemBindingUtils;
	
	@Override
	public ItemBindingUtils getItemBindingUtils() {
		// Constructed on first use and returned unchanged afterwards.
		if (itemBindingUtils == null) {
			itemBindingUtils = new TitleDateItemBindingUtils();
		}
		return itemBindingUtils;
	}
	/**
	 * XML layout for this activity.
	 */
	@Override
	protected void setContentView() {
		setContentView(R.layout.youtube_main);
	}

	/**
	 * String containing feed URL for this activity.
	 */
	@Override
	protected final String getFeedUrl() {
		// Reads this screen's own feed URL string; changing the resource changes the loaded feed.
		return getString(R.string.Youtube_1589901463_251b489d2d_youtube_feed_url);
	}

	/**
	 * Activity type for this activity.
	 */
	@Override
	protected String getActivityTypeForAnalytics() {
		return "YouTube";
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}	

	@Override
	protected final void onRefreshFinished() {
		// Skipped when no swipe_container exists in the layout.
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	
		// Runs only if the bottom layout's bottomRefreshing flag is set and a list view is present.
		if (bottomSwipeRefreshLayout != null && bottomSwipeRefreshLayout.bottomRefreshing) {
			if (recyclerView != null) {
				// After a 350 ms delay, hides the bottom spinner and scrolls 64 dp, converted by
				// DisplayUtils, so newly loaded items become visible.
				recyclerView.postDelayed(new Runnable() {
					public void run() {
	                	bottomSwipeRefreshLayout.setRefreshing(false);
	                	recyclerView.smoothScrollBy(0, DisplayUtils.dpToPx(Youtube_1589901463_251b489d2d.this, 64f));
	                }
				}, 350);
			}
		}		
	}
	
	@Override
	protected final void onRefreshStarted() {
		if (swipeRefreshLayout != null) {
			// Shows the top spinner if swipe_container was found.
			swipeRefreshLayout.setRefreshing(true);
		}
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Youtube_1589901463_251b489d2d_activity_title);
    	
    	swipeRefreshLayout = findViewById(R.id.swipe_container);
        if (swipeRefreshLayout != null) { 
	        // Pulling down calls refreshFeed(). Nothing is wired if the layout has no swipe_container.
	        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
	            @Override
	            public void onRefresh() {
	                refreshFeed();
                }
	        });
        }
        
        // Also optional; without it the list offers no pull-to-load-more at the bottom.
        bottomSwipeRefreshLayout = findViewById(R.id.bottom_swipe_container);
        if (bottomSwipeRefreshLayout != null) {
	        bottomSwipeRefreshLayout.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
	            @Override
	            public void onBottomRefresh() {
	                // Calls loadFeed with both flags true, in contrast to refreshFeed() on a top
	                // pull.
	                loadFeed(true, true);
                }
	        });
        }
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.youtube_list_options_menu, menu);
        // Inflates the menu items first, then returns the base class's result.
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
		// Each cell uses the title-and-date layout with a 16:9 thumbnail ratio.
		return new ThumbnailGridAdapter(this, R.layout.list_4x3_title_date_01, "16:9");
	}
}
