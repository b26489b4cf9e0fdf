/*
 * Intercepts no touches and accepts vertical nested scrolls only while enabled. The first
 * unconsumed downward scroll, with a listener set, starts one bottom refresh, and further ones are
 * ignored until setRefreshing(false).
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the bottom pull-to-refresh layout, which no package serves: a SwipeRefreshLayout
 * around the top one that calls its listener's onBottomRefresh() when the list inside is pulled up past its end.
 * bottomRefreshing is true while that bottom refresh runs, until setRefreshing(false). Top pulls are left to the
 * SwipeRefreshLayout inside.
 */
public class BottomSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnBottomRefreshListener {
        void onBottomRefresh();
    }

    public boolean bottomRefreshing;
    private OnBottomRefreshListener listener;

    public BottomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBottomRefreshListener(OnBottomRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        bottomRefreshing = bottomRefreshing && refreshing;
        super.setRefreshing(refreshing);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return isEnabled() && (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    }

    @Override
    public void onStopNestedScroll(View target) {
    }

    /** What the list could not scroll downward is a pull-up at its end. */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed > 0 && !bottomRefreshing && listener != null) {
            bottomRefreshing = true;
            setRefreshing(true);
            listener.onBottomRefresh();
        }
    }
}
