/*
 * Sets up a YouTube feed screen that shows a title and date per item, built on
 * YouTubeActivityBase. It supplies the feed URL, titles and analytics labels from resources, fixed
 * grid values, a title-and-date binder and a ThumbnailGridAdapter with 16:9 thumbnails. onCreate
 * wires the optional swipe layouts: pulling down calls refreshFeed() and pulling up at the bottom
 * calls loadFeed(true, true). onRefreshStarted and onRefreshFinished turn the spinners on and off.
 * After a bottom load, onRefreshFinished also scrolls the list a short distance.
 */
package com.ixlerel.dev20251.app748127;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;

public class Youtube_1589901463_165cffd020 extends YouTubeActivityBase {
	private SwipeRefreshLayout swipeRefreshLayout;
	private BottomSwipeRefreshLayout bottomSwipeRefreshLayout;

	/**
	 * A single static checker is shared by all instances of this screen and queried with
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
		// Returns the activity_000_classes array resource, the same one the sibling feed screens
		// read.
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Youtube_1589901463_165cffd020_activity_title);
	}	
		
	@Override
	protected boolean getLayoutMatchNaturalSpanSize() {
		return true;
	}

	@Override
	protected float getLayoutMinSpanSize() {
		// Fixed grid values follow: minimum span size 180, 4 columns, 4 minimum spans, and a
		// maximum of 4 spans in portrait and 5 in landscape. YouTubeActivityBase decides how they
		// are applied.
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
		// Returns 0, which the base class interprets; it is not used in this file.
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
	 * Static and lazily built, so all instances of this screen share one title-and-date binder.
	 */
	private static TitleDateItemBindingUtils itemBindingUtils;
	
	@Override
	public ItemBindingUtils getItemBindingUtils() {
		// Created on first request and reused after that.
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
		// This screen's own feed URL resource; editing it switches the feed that is loaded.
		return getString(R.string.Youtube_1589901463_165cffd020_youtube_feed_url);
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
		// Null when the layout lacks swipe_container.
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	
		// Runs only when the bottom layout's bottomRefreshing flag is set and the list view exists.
		if (bottomSwipeRefreshLayout != null && bottomSwipeRefreshLayout.bottomRefreshing) {
			if (recyclerView != null) {
				// Waits 350 ms, then clears the bottom spinner and scrolls down 64 dp, converted
				// to pixels by DisplayUtils, to reveal appended items.
				recyclerView.postDelayed(new Runnable() {
					public void run() {
	                	bottomSwipeRefreshLayout.setRefreshing(false);
	                	recyclerView.smoothScrollBy(0, DisplayUtils.dpToPx(Youtube_1589901463_165cffd020.this, 64f));
	                }
				}, 350);
			}
		}		
	}
	
	@Override
	protected final void onRefreshStarted() {
		if (swipeRefreshLayout != null) {
			// Turns on the top spinner only if swipe_container exists.
			swipeRefreshLayout.setRefreshing(true);
		}
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Youtube_1589901463_165cffd020_activity_title);
    	
    	swipeRefreshLayout = findViewById(R.id.swipe_container);
        if (swipeRefreshLayout != null) { 
	        // A pull-down triggers refreshFeed(). This is skipped when swipe_container is absent from
	        // the layout.
	        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
	            @Override
	            public void onRefresh() {
	                refreshFeed();
                }
	        });
        }
        
        // Optional as well; if it is absent, no bottom load can be triggered from this screen.
        bottomSwipeRefreshLayout = findViewById(R.id.bottom_swipe_container);
        if (bottomSwipeRefreshLayout != null) {
	        bottomSwipeRefreshLayout.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
	            @Override
	            public void onBottomRefresh() {
	                // Both flags are passed as true, whereas the top pull goes through
	                // refreshFeed().
	                loadFeed(true, true);
                }
	        });
        }
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.youtube_list_options_menu, menu);
        // Menu items are inflated before deferring to the base class, whose return value is passed
        // back.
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
		// Cells use the title-and-date item layout and a 16:9 thumbnail ratio.
		return new ThumbnailGridAdapter(this, R.layout.list_4x3_title_date_01, "16:9");
	}
}
