/*
 * Connects screens to the current banner helper: a screen passes its ad container, and the
 * container's visibility then follows how the load ends, reported through an AdHost.Listener.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Loads the banner of the enabled ad network into a screen's ad container. */
public final class AdLoader {

    /** The banner helper of the network that is on, picked when the ads start. */
    static BannerHelperBase banner = new DisabledBannerHelper();

    private AdLoader() {
    }

    /**
     * Once the app's ads are ready (else the screen's onDelayedAdLoad() comes later), hands the
     * container to the banner helper. NONE uses the container as it is. The container shows a
     * loaded banner and is gone when the load fails.
     */
    public static void loadAdInto(Activity activity, final ViewGroup container, AdConfig.AdPlacement placement) {
        // A screen created before startup returns here; AndromoActivity queued it, and its
        // onDelayedAdLoad() is the later chance to load.
        if (container == null || !AdNetworkSettings.getInstance().isLoadedFor(activity)) {
            return;
        }
        // The anonymous listener captures this container, so each outcome changes only this
        // container's visibility.
        banner.loadBannerInto(activity, container, new AdHost.Listener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                container.setVisibility(View.GONE);
            }
        });
    }
}
