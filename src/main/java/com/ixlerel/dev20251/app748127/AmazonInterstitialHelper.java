/*
 * Loads and shows an Amazon interstitial, gated by whether the "amazon" network is enabled in
 * AdNetworkSettings. loadInterstitial creates a fresh InterstitialAd with a listener. On success
 * the listener sets adLoaded. On failure it clears the ad and calls notifyFailed. On dismissal it
 * clears the ad, the base class's static activity and the base state. isLoaded and
 * showInterstitial both need the ad object and the flag, so showing works only after the load
 * callback for the current ad.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;
import android.util.Log;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;

public final class AmazonInterstitialHelper extends InterstitialHelperBase {

    /**
     * These fields are package-private and are written by the listener created in
     * loadInterstitial.
     */
    InterstitialAd interstitialAd;
    boolean adLoaded;

    private String appKey = null;

    public AmazonInterstitialHelper(String pAppKey) {

        appKey = pAppKey;

        try {
            AdRegistration.setAppKey(appKey);
            AdRegistration.enableTesting(false);
            AdRegistration.enableLogging(false);
        } catch (Exception e) {
            Log.e("AmazonInterstitialHelper", "Exception thrown: " + e.toString());
        }
    }

    @Override
    protected final boolean isAvailable() {
        return AdNetworkSettings.getInstance().isNetworkEnabled("amazon");
    }

    @Override
    protected final InterstitialMode getMode() {
        return InterstitialMode.RUN_ON_CLOSED;
    }

    @Override
    protected final boolean isLoaded() {
        return interstitialAd != null && adLoaded;
    }

    @Override
    protected final boolean loadInterstitial(Activity pActivity) {
        if (pActivity == null || !isAvailable())
            return false;


        // The flag is reset before the new request, so a flag left from an earlier ad cannot make
        // isLoaded true.
        adLoaded = false;

        interstitialAd = new InterstitialAd(pActivity);

        boolean loaded = false;

        if (interstitialAd != null) {
            interstitialAd.setListener(new AdListener() {
                @Override
                public final void onAdLoaded(Ad pAd, AdProperties pAdProperties) {
                    // A load callback for an ad that a later load has replaced is ignored.
                    if (interstitialAd != null && pAd == interstitialAd) {
                        adLoaded = true;
                        checkAppKey();
                    }
                }

                @Override
                public final void onAdFailedToLoad(Ad pAd, AdError pError) {
                    checkAppKey();
                    // With the ad cleared, isLoaded is false and showInterstitial logs the null
                    // case. A failure of an ad that a later load has replaced is ignored.
                    if (pAd == interstitialAd) {
                        interstitialAd = null;

                        notifyFailed();
                    }
                }

                @Override
                public final void onAdExpanded(Ad pAd) {
                    checkAppKey();
                }

                @Override
                public final void onAdCollapsed(Ad pAd) {
                    checkAppKey();
                }

                @Override
                public final void onAdDismissed(Ad pAd) {
                    checkAppKey();

                    interstitialAd = null;
                    // This static field belongs to InterstitialHelperBase, so clearing it affects
                    // every helper that reads it.
                    InterstitialHelperBase.activity = null;

                    resetState();

                    adLoaded = false;
                }
            });

            // The result is what loadAd returns for this request, not whether an ad has arrived
            // yet.
            loaded = interstitialAd.loadAd();
        }

        return loaded;
    }

    @Override
    protected final boolean showInterstitial() {
        if (!isAvailable())
            return false;

        String tag = "AmazonInterstitialHelper";

        boolean result = false;

        if (interstitialAd != null) {
            if (adLoaded) {
                if (interstitialAd.showAd())
                    result = true;
            } else {
                Log.w(tag, "Amazon interstitial not shown - no ad loaded.");
            }
        } else {
            Log.w(tag, "Amazon interstitial not shown - mInterstitial is null.");
        }

        return result;
    }

    @Override
    protected final void destroy() {
        // Only the reference is dropped; no SDK call is made on the ad.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    protected final void release() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    // The comparison result is not used.
    private void checkAppKey() {
        "".equals(appKey);
    }

    @Override
    public final String getProviderName() {
        return "amazon";
    }

}
