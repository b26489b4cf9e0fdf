/*
 * Shows one YouTube feed in a thumbnail grid, supplying the values and callbacks
 * YouTubeActivityBase asks for. Each cell uses the title-and-date row layout, paired with a static
 * TitleDateItemBindingUtils that is created once and shared. onCreate attaches a top swipe to
 * refreshFeed and a bottom swipe to loadFeed(true, true). The base's start and finish callbacks
 * switch the spinners on and off. A finished bottom load clears its spinner and scrolls the list
 * down after a short delay.
 */
package com.ixlerel.dev20251.app748127;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

public class Youtube_1589901463_a2e816f347 extends YouTubeActivityBase {

	/**
	 * Static, so every instance of this activity reuses one title-and-date binder once it has been
	 * made.
	 */
	private static TitleDateItemBindingUtils cachedBindingUtils;

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	/**
	 * Built at class load and shared; isParentReachable checks with it using this activity and
	 * "material".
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
		return getString(R.string.Youtube_1589901463_a2e816f347_activity_title);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.youtube_main);
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public ItemBindingUtils getItemBindingUtils() {
		// Only the first call constructs the binder; subsequent calls from any instance return it
		// as is.
		if (cachedBindingUtils == null) {
			cachedBindingUtils = new TitleDateItemBindingUtils();
		}
		return cachedBindingUtils;
	}

	/**
	 * feed specific
	 */
    @Override
    protected final String getFeedUrl() { return getString(R.string.Youtube_1589901463_a2e816f347_youtube_feed_url); }

	@Override
	protected int getLayoutStyle() {
		return 0;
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
    protected final void onRefreshFinished() {
        // Null-checked because the field is assigned only in onCreate after the base's onCreate,
        // and stays null if the layout lacks the view.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // after loading more at the bottom, hide the indicator and scroll to reveal new items
        if (bottomSwipeRefreshLayout != null && bottomSwipeRefreshLayout.bottomRefreshing) {
            if (recyclerView != null) {
                // Delays the follow-up by 350 ms. The Runnable reads bottomSwipeRefreshLayout and
                // recyclerView at run time rather than capturing them when posted.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomSwipeRefreshLayout.setRefreshing(false);
                        // The 64 dp scroll, converted to pixels for this activity, reveals rows
                        // appended by the bottom load.
                        recyclerView.smoothScrollBy(0, DisplayUtils.dpToPx(Youtube_1589901463_a2e816f347.this, 64.0F));
                    }
                }, 350);

            }
        }
    }

    @Override
    protected final void onRefreshStarted() {
        if (swipeRefreshLayout != null) {
            // Starts only the top spinner; the bottom one is shown by its own swipe.
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Unset until onCreate finds them by id; either can remain null if its container is not in
     * youtube_main.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private BottomSwipeRefreshLayout bottomSwipeRefreshLayout;

	/**
	 * Activity overridden methods
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setToolbarTitle(R.string.Youtube_1589901463_a2e816f347_activity_title);

		// Assigned only after super.onCreate, so refresh callbacks made during the base's creation
		// see null and leave the spinner alone.
		swipeRefreshLayout = findViewById(R.id.swipe_container);
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					refreshFeed();
				}
			});
		}

		bottomSwipeRefreshLayout = findViewById(R.id.bottom_swipe_container);
		if (bottomSwipeRefreshLayout != null) {
			bottomSwipeRefreshLayout.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
				@Override
				public void onBottomRefresh() {
					// A bottom swipe calls loadFeed(true, true). onRefreshFinished later uses
					// bottomRefreshing to clear this spinner and scroll.
					loadFeed(true, true);
				}
			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.youtube_list_options_menu, menu);

		// Inflation happens before the base call, whose result is passed back unchanged.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Always call the superclass so it can restore the view hierarchy
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected RecyclerView.Adapter createAdapter() {
		// The cell layout here, list_4x3_title_date_01, is the one meant to go with the date
		// binder returned by getItemBindingUtils; the ratio string is "16:9".
		return new ThumbnailGridAdapter(
			this
			, R.layout.list_4x3_title_date_01
			, "16:9"
		);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "YouTube";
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
	protected int getLayoutColumns() { return 4; }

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
		// Landscape allows 5 spans and portrait 4, one extra cell per row when the device is
		// turned.
		return 5;
	}
}
