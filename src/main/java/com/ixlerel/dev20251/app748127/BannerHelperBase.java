/*
 * Template for a network's banner. loadBannerInto checks isEnabled, inflates getLayoutResId() into
 * the container, and asks the subclass's loadBanner to send the request. The subclass later
 * reports through notifyLoaded or onLoadFailed, which reach the listener stored by the latest
 * loadBannerInto call.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the banner helpers: inflates the network's layout into a screen's ad container, loads a
 * banner on it and tells the container's listener how the load ended.
 */
public abstract class BannerHelperBase {

    /**
     * Replaced on each loadBannerInto and null before the first call, so the callbacks need a
     * prior loadBannerInto.
     */
    private AdHost.Listener listener;

    protected abstract boolean isEnabled();

    /** Starts loading a banner on the inflated view; false if no request went out. */
    protected abstract boolean loadBanner(Activity activity, View hostView);

    protected abstract int getLayoutResId();

    /** Drops the banner that this activity loaded. */
    protected void destroyBanner(Activity activity) {
    }

    public boolean loadBannerInto(Activity activity, ViewGroup container, AdHost.Listener pListener) {
        if (!isEnabled()) {
            return false;
        }
        listener = pListener;
        // Inflated with attachToRoot false so the container supplies the layout params, then added
        // explicitly on the next line.
        View hostView = activity.getLayoutInflater().inflate(getLayoutResId(), container, false);
        container.addView(hostView);
        if (loadBanner(activity, hostView)) {
            return true;
        }
        // When no request went out, the view is removed and the listener is not called, so the
        // container keeps its current visibility.
        container.removeView(hostView);
        return false;
    }

    protected final void notifyLoaded() {
        listener.onAdLoaded();
    }

    /** The banner failed: its view leaves the container, so no empty space stays. */
    protected void onLoadFailed(Activity activity, View hostView) {
        // The parent is null when the view was already removed, and removal is then skipped.
        ViewGroup parent = (ViewGroup) hostView.getParent();
        if (parent != null) {
            parent.removeView(hostView);
        }
        listener.onAdFailed();
    }
}
