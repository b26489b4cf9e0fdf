/*
 * Sets up one YouTube feed screen on top of YouTubeActivityBase: it supplies the feed URL, titles
 * and analytics labels from resources, fixed grid values, a title-only item binder and a
 * ThumbnailGridAdapter with 16:9 thumbnails. In onCreate it looks up the optional top and bottom
 * swipe layouts. A top pull calls refreshFeed(), while a bottom pull calls loadFeed(true, true).
 * onRefreshStarted shows the top spinner. onRefreshFinished hides it and, for a bottom load, hides
 * the bottom spinner and scrolls the list a little after a short delay.
 */
package com.ixlerel.dev20251.app748127;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;

public class Youtube_1589901463_0515cf5725 extends YouTubeActivityBase {
	private SwipeRefreshLayout swipeRefreshLayout;
	private BottomSwipeRefreshLayout bottomSwipeRefreshLayout;

	/**
	 * Static, so one checker serves every instance of this screen; isParentReachable asks it with
	 * "material".
	 */
	private static AndromoActivity.ParentReachabilityChecker parentChecker
		= new AndromoActivity.ParentReachabilityChecker();

	@Override
	protected boolean isParentReachable() {
	    return parentChecker.isReachable(this, "material");
	}
	
	@Override
	public String[] getParentClassNamesArray() {
		// Reads the activity_000_classes array resource, which the other feed screens here use
		// too.
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Youtube_1589901463_0515cf5725_activity_title);
	}	
		
	@Override
	protected boolean getLayoutMatchNaturalSpanSize() {
		return true;
	}

	@Override
	protected float getLayoutMinSpanSize() {
		// These getters return fixed values for the grid: minimum span size 180, 4 columns, 4
		// minimum spans, and at most 4 spans in portrait and 5 in landscape. How they combine is
		// decided by YouTubeActivityBase.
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
		// A maximum span size of 0 is passed through as is; its meaning is set by the base class.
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
	 * Static and created lazily, so every instance of this screen shares one title-only binder.
	 */
	private static TitleItemBindingUtils itemBindingUtils;
	
	@Override
	public ItemBindingUtils getItemBindingUtils() {
		// Built on the first call and returned unchanged afterwards.
		if (itemBindingUtils == null) {
			itemBindingUtils = new TitleItemBindingUtils();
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
		// Each screen reads its own feed URL string resource; changing that resource changes which
		// feed is loaded.
		return getString(R.string.Youtube_1589901463_0515cf5725_youtube_feed_url);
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
		// Null when the layout has no swipe_container, in which case only the bottom indicator is
		// handled.
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	
		// The bottom indicator is handled only when its bottomRefreshing flag is set and the list exists.
		if (bottomSwipeRefreshLayout != null && bottomSwipeRefreshLayout.bottomRefreshing) {
			if (recyclerView != null) {
				// After 350 ms the bottom spinner is hidden and the list scrolls by 64 dp,
				// converted to pixels by DisplayUtils, so newly appended items come into view.
				recyclerView.postDelayed(new Runnable() {
					public void run() {
	                	bottomSwipeRefreshLayout.setRefreshing(false);
	                	recyclerView.smoothScrollBy(0, DisplayUtils.dpToPx(Youtube_1589901463_0515cf5725.this, 64f));
	                }
				}, 350);
			}
		}		
	}
	
	@Override
	protected final void onRefreshStarted() {
		// Shows the top spinner; a layout without swipe_container shows nothing here.
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(true);
		}
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Youtube_1589901463_0515cf5725_activity_title);
    	
    	swipeRefreshLayout = findViewById(R.id.swipe_container);
        if (swipeRefreshLayout != null) { 
	        // A pull-down runs refreshFeed(). If the layout has no swipe_container, this gesture is
	        // never wired.
	        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
	            @Override
	            public void onRefresh() {
	                refreshFeed();
                }
	        });
        }
        
        // Optional like the top layout; without it, pulling at the bottom of the list loads
        // nothing.
        bottomSwipeRefreshLayout = findViewById(R.id.bottom_swipe_container);
        if (bottomSwipeRefreshLayout != null) {
	        bottomSwipeRefreshLayout.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
	            @Override
	            public void onBottomRefresh() {
	                // Unlike the top pull, which calls refreshFeed(), this calls loadFeed with
	                // both flags true.
	                loadFeed(true, true);
                }
	        });
        }
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.youtube_list_options_menu, menu);
        // The options menu is inflated first, and the base class's result decides whether the menu
        // is shown.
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
		// Each cell uses the title-only item layout and a 16:9 thumbnail ratio.
		return new ThumbnailGridAdapter(this, R.layout.list_4x3_title_01, "16:9");
	}
}
