/*
 * Base screen lifecycle. onCreate applies the window colour, calls the subclass's setContentView()
 * hook, configures the action bar, logs the view, and queues the screen when ads are not ready
 * yet. onAdsReady drains that static queue, and onDestroy removes the screen from it and drops its
 * banner. Up navigation resolves the parent class through a per-instance ParentReachabilityChecker
 * and brings that parent back over the stack.
 */
package com.ixlerel.dev20251.app748127;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: calls the setContentView() hook, sets up the action bar with its title and
 * Up, and reports each screen view through the platform log.
 */
public abstract class AndromoActivity extends Activity {

    private static final String TAG = "AndromoActivity";

    /**
     * Tells whether a parent named by a screen's getParentClassNamesArray() is a screen of this
     * app. Each screen class keeps one static checker, so the answer is worked out once.
     */
    public static class ParentReachabilityChecker {
        /**
         * Null until a name resolves, and stays null when none of the names is a class in the
         * app's package.
         */
        private Class<?> parentClass;
        private boolean checked;

        public boolean isReachable(Activity activity, String style) {
            // Names are tried in array order and the first that Class.forName finds is kept: for
            // names {"A","B"} where only B exists, A logs a warning and B is kept. For an activity
            // that is not an AndromoActivity, nothing is looked up or marked checked.
            if (!checked && activity instanceof AndromoActivity) {
                for (String name : ((AndromoActivity) activity).getParentClassNamesArray()) {
                    try {
                        parentClass = Class.forName(activity.getPackageName() + "." + name);
                        break;
                    } catch (ClassNotFoundException e) {
                        Log.w(TAG, "Parent screen not found: " + name);
                    }
                }
                // Set even when nothing resolved, so failed lookups and their warnings happen once
                // per checker.
                checked = true;
            }
            return parentClass != null;
        }

        /** The name five YouTube screens call isReachable by. */
        public boolean isParentReachable(Activity activity, String style) {
            return isReachable(activity, style);
        }

        Class<?> getParentClass() {
            return parentClass;
        }
    }

    private final ParentReachabilityChecker upChecker = new ParentReachabilityChecker();

    /** Screens created before the app's ads were ready; they get onDelayedAdLoad() then. */
    private static final List<AndromoActivity> waitingForAds = new ArrayList<>();

    protected abstract void setContentView();

    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    public abstract String[] getParentClassNamesArray();

    /**
     * Returns false here; subclasses override it to show Up and let onOptionsItemSelected navigate
     * to the parent.
     */
    protected boolean isParentReachable() {
        return false;
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    protected boolean isDetailActivity() {
        return false;
    }

    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    /** Called when ads become ready after the screen was created. */
    public void onDelayedAdLoad() {
    }

    static void onAdsReady() {
        // Copies the queue and clears it before calling out, so a callback that adds to or removes
        // from the queue cannot disturb this loop, and each queued screen is called once.
        List<AndromoActivity> screens = new ArrayList<>(waitingForAds);
        waitingForAds.clear();
        for (AndromoActivity screen : screens) {
            screen.onDelayedAdLoad();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar takes the navigation bar's colour only for screens that opt in.
        if (getHandleCustomWindowColor()) {
            getWindow().setStatusBarColor(getWindow().getNavigationBarColor());
        }
        setContentView();
        ActionBar actionBar = getActionBar();
        // Null when the theme gives the screen no action bar; both branches are then skipped.
        if (actionBar != null) {
            if (isToolbarEnabled()) {
                actionBar.show();
                // Up shows for detail screens or screens with a reachable parent, the same test
                // onOptionsItemSelected applies.
                actionBar.setDisplayHomeAsUpEnabled(isDetailActivity() || isParentReachable());
            } else {
                actionBar.hide();
            }
        }
        Log.i(TAG, "Screen view: " + getActivityTitleForAnalytics() + " (" + getActivityTypeForAnalytics() + ")");
        // MainActivity reaches this before it calls AdHost.start, so on first launch the launcher
        // itself is queued and then released by onAdsReady at the end of startup.
        if (!AdNetworkSettings.getInstance().isLoadedFor(this)) {
            waitingForAds.add(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the screen here keeps onAdsReady from calling a destroyed screen and lets the
        // static list drop its reference.
        waitingForAds.remove(this);
        // The banner helper installed at startup, or the disabled one before startup, drops this
        // screen's banner.
        AdLoader.banner.destroyBanner(this);
        super.onDestroy();
    }

    protected void setToolbarTitle(int titleResId) {
        setTitle(titleResId);
        if (getActionBar() != null) {
            getActionBar().setTitle(titleResId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (isParentReachable() || isDetailActivity()) {
                // Runs the lookup at most once per checker; the result is read through
                // getParentClass on the next line.
                upChecker.isReachable(this, null);
                if (upChecker.getParentClass() != null) {
                    Intent up = new Intent(this, upChecker.getParentClass());
                    // CLEAR_TOP with SINGLE_TOP returns to an existing parent instance on the
                    // stack instead of stacking a new one.
                    up.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(up);
                }
                // The screen finishes even when no parent resolved, so Up still closes it.
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
