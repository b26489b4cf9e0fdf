/*
 * Coordinates several network helpers. showThenRun tries them in list order, records the shown one
 * in static fields, and either holds the action until resetState or runs it at once. Subclasses
 * report failures with notifyFailed, which only sets a flag; the next showThenRun reloads flagged
 * helpers after the action is handled. A subclass calls resetState when its ad closes, which runs
 * the held action and reloads.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;
import android.util.Log;

import java.util.List;

/**
 * Base of the interstitial helpers. When the user opens an entry of the main screen, the first
 * helper with a loaded ad shows it, and the entry opens when the ad closes (RUN_ON_CLOSED) or at
 * once (HANDLED_BY_SUBCLASS); with no ad shown it opens at once. A closed helper loads again at
 * once, a failed one when the next entry opens.
 */
public abstract class InterstitialHelperBase {

    private static final String TAG = "InterstitialHelperBase";

    public enum InterstitialMode {
        RUN_ON_CLOSED,
        HANDLED_BY_SUBCLASS
    }

    /** The activity that the shown interstitial covers, and the helper that shows it, until it closes. */
    static Activity activity;
    static InterstitialHelperBase shownInterstitial;

    /**
     * The activity the ad was shown over; resetState reloads against it.
     */
    private Activity shownOver;
    private Runnable onClosed;
    /**
     * Set by notifyFailed and cleared just before the reload, so each failure causes one reload
     * attempt.
     */
    private boolean failed;

    protected abstract InterstitialMode getMode();

    protected abstract boolean isAvailable();

    protected abstract boolean isLoaded();

    protected abstract boolean loadInterstitial(Activity activity);

    protected abstract boolean showInterstitial();

    /** Drops the loaded ad before a new load. */
    protected void release() {
    }

    /** Drops the ad for good. */
    protected void destroy() {
    }

    public String getProviderName() {
        return "none";
    }

    static void showThenRun(Activity pActivity, List<InterstitialHelperBase> helpers, Runnable action) {
        boolean shown = false;
        for (InterstitialHelperBase helper : helpers) {
            // isLoaded is checked first; a helper whose show call returns false lets the loop try
            // the next helper.
            if (helper.isLoaded() && helper.showInterstitial()) {
                Log.i(TAG, "Interstitial shown: " + helper.getProviderName());
                activity = pActivity;
                shownInterstitial = helper;
                helper.shownOver = pActivity;
                // With RUN_ON_CLOSED the entry waits for resetState; otherwise it opens while the
                // ad is still up.
                if (helper.getMode() == InterstitialMode.RUN_ON_CLOSED) {
                    helper.onClosed = action;
                } else {
                    action.run();
                }
                shown = true;
                break;
            }
        }
        // No helper was loaded, or every show returned false: the entry opens immediately.
        if (!shown) {
            action.run();
        }
        // Runs after the action, so reloads started here do not delay opening the entry.
        for (InterstitialHelperBase helper : helpers) {
            if (helper.failed) {
                helper.failed = false;
                helper.reload(pActivity);
            }
        }
    }

    private void reload(Activity pActivity) {
        release();
        loadInterstitial(pActivity);
    }

    protected final void notifyFailed() {
        failed = true;
    }

    /** The shown ad closed: the waiting entry opens and the helper loads again. */
    protected final void resetState() {
        // Cleared before the action runs, so code in the action sees no interstitial showing.
        activity = null;
        shownInterstitial = null;
        // Cleared before running, so a second resetState for the same close cannot open the entry
        // twice.
        Runnable action = onClosed;
        onClosed = null;
        if (action != null) {
            action.run();
        }
        // Reloads against the activity that showThenRun recorded for this helper.
        reload(shownOver);
    }
}
