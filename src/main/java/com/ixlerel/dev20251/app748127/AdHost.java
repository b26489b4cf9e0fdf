/*
 * Runs the one-time ad startup from the launcher screen. It loads the network settings singleton,
 * puts the matching banner helper into AdLoader's shared field, then builds and loads the
 * interstitial helpers. Finally it releases the screens queued in AndromoActivity. The caller owns
 * the returned list: it shows interstitials from it and destroys them later.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Starts the app's ads; a banner helper tells its Listener how a load ended. */
public final class AdHost {

    /** Hears whether a banner loaded or failed. */
    public interface Listener {
        void onAdLoaded();

        void onAdFailed();
    }

    private AdHost() {
    }

    /**
     * The start of the ads: reads the network settings, picks the banner helper, starts the
     * AppLovin SDK, creates and loads the interstitial helpers of the networks that are on, then
     * the screens created before get onDelayedAdLoad().
     */
    static List<InterstitialHelperBase> start(Activity activity) {
        AdNetworkSettings settings = AdNetworkSettings.getInstance();
        // load must run first, because isNetworkEnabled reads the list it fills and isLoadedFor
        // turns true only after it; the screens released by onAdsReady rely on both.
        settings.load(activity);
        List<InterstitialHelperBase> interstitials = new ArrayList<>();
        if (settings.isNetworkEnabled("amazon")) {
            AdLoader.banner = new AmazonBannerHelper(activity.getString(R.string.amazon_app_key));
            interstitials.add(new AmazonInterstitialHelper(activity.getString(R.string.amazon_app_key)));
        } else {
            // With the network off, banners go to the disabled helper, so AdLoader.banner is set
            // on both branches.
            AdLoader.banner = new DisabledBannerHelper();
        }
        if (settings.isNetworkEnabled("applovin")) {
            // The SDK is initialised before its helper is built and loaded.
            AppLovinInterstitialHelper.initSdk(activity);
            interstitials.add(new AppLovinInterstitialHelper(activity.getString(R.string.applovin_app_key)));
        }
        // This helper is added unconditionally, so the list is never empty; list order is the
        // order showThenRun tries them in.
        interstitials.add(new AppBrainInterstitialHelper());
        for (InterstitialHelperBase interstitial : interstitials) {
            interstitial.loadInterstitial(activity);
        }
        // Runs last, so queued screens see loaded settings and the final banner helper.
        AndromoActivity.onAdsReady();
        return interstitials;
    }
}
