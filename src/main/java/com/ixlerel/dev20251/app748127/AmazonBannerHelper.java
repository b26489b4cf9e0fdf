/*
 * Places an Amazon banner ad in a LinearLayout with id adHeader inside a host view, choosing the
 * ad size from the banner layout's dp dimensions, and reports the outcome through base-class
 * callbacks. The constructor registers the app key with AdRegistration. loadBanner stores the
 * activity and host view, adds a new AdLayout to the container and starts a request. The listener
 * methods then either show the ad and call notifyLoaded, or hide and destroy it and call
 * onLoadFailed with the stored activity and host view. destroyBanner acts only when it is given
 * the same activity that loadBanner stored.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;

public final class AmazonBannerHelper extends BannerHelperBase implements AdListener {

    private String appKey = null;
    private AdLayout adView = null;
    private Activity activity = null;
    private View hostView = null;

    public AmazonBannerHelper(String pAppKey) {

        appKey = pAppKey;

        // A thrown Exception from registration is logged and not rethrown, so construction still
        // completes.
        try {
            AdRegistration.setAppKey(appKey);
            AdRegistration.enableTesting(false);
            AdRegistration.enableLogging(false);
        } catch (Exception e) {
            Log.e("AmazonHelper", "Exception thrown: " + e.toString());
        }
    }

    @Override
    protected final boolean loadBanner(final Activity pActivity, final View pHostView) {

        activity = pActivity;
        hostView = pHostView;

        boolean loaded = false;

        if (hostView != null) {
            // Without a LinearLayout with id adHeader in the host view, no ad is created and the
            // method returns false.
            LinearLayout containerLayout = (LinearLayout) hostView.findViewById(R.id.adHeader);
            if ( containerLayout != null) {

                LinearLayout banner = BannerLayoutUtils.getBannerLayout(activity);

                if (banner != null) {
                    // This 320x50 default stays in place unless the activity is non-null and both
                    // dp dimensions are positive.
                    AdSize adSize = AdSize.SIZE_320x50.disableScaling();

                    if (activity != null) {
                        int widthDp = BannerLayoutUtils.getWidthDp(banner);
                        int heightDp = BannerLayoutUtils.getHeightDp(banner);
                        if (widthDp > 0 && heightDp > 0) {
                            // Examples: 1024x50 dp gives SIZE_1024x50, 800x90 gives 728x90, 650x90
                            // gives 600x90, 400x90 gives 320x50, and 300x90 matches no branch, so
                            // the default stays.
                            if (heightDp <= 50) {
                                if (widthDp >= 1024)
                                    adSize = AdSize.SIZE_1024x50.disableScaling();
                                else
                                    adSize = AdSize.SIZE_320x50.disableScaling();
                            } else {
                                if (widthDp >= 728)
                                    adSize = AdSize.SIZE_728x90.disableScaling();
                                else if (widthDp >= 600)
                                    adSize = AdSize.SIZE_600x90.disableScaling();
                                else if (widthDp >= 320)
                                    adSize = AdSize.SIZE_320x50;
                            }
                        }
                    }

                    adView = new AdLayout(activity, adSize);

                    // The layout params use the banner layout's pixel size rather than the chosen
                    // ad size.
                    int widthPixels = BannerLayoutUtils.getWidthPixels(banner);
                    int heightPixels = BannerLayoutUtils.getHeightPixels(banner);

                    LinearLayout.LayoutParams adLayoutParams = new LinearLayout.LayoutParams(widthPixels, heightPixels);

                    if (adView != null) {
                        adView.setId(R.id.adView);
                        containerLayout.addView(adView, adLayoutParams);
                        // The listener is set before loadAd so that the load callbacks reach this
                        // instance.
                        adView.setListener(this);

                        AdTargetingOptions adOptions = new AdTargetingOptions();
                        adOptions.enableGeoLocation(true);

                        adView.loadAd(adOptions);

                        // True means a request was started; whether an ad arrived is reported
                        // later through onAdLoaded or onAdFailedToLoad.
                        loaded = true;
                    }
                }
            }
        }

        return loaded;
    }

    @Override
    protected final void destroyBanner(Activity pActivity) {
        // The activity is compared by reference, so a different activity instance leaves the ad in
        // place.
        if (pActivity != null && activity != null && pActivity == activity) {
            if (adView != null && adView instanceof AdLayout) {
                ((AdLayout) adView).destroy();
            }

            activity = null;
        }
    }

    /*
     * AdListener
     */
    @Override
    public final void onAdLoaded(Ad pAd, AdProperties pAdProperties) {

        // This local variable shadows the field and holds the Ad from the callback, cast to
        // AdLayout.
        final AdLayout adView = (AdLayout) pAd;

        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }

        notifyLoaded();
    }

    @Override
    public final void onAdFailedToLoad(Ad pAd, AdError pAdError) {
        final AdLayout adView = (AdLayout) pAd;
        if (adView != null) {
            adView.setVisibility(View.GONE);
            adView.destroy();
            // Clearing the field means a later destroyBanner skips the ad that has already been
            // destroyed.
            AmazonBannerHelper.this.adView = null;
        }

        // onLoadFailed is called only if loadBanner recorded a host view.
        if (AmazonBannerHelper.this.hostView != null) {
            onLoadFailed(AmazonBannerHelper.this.activity, AmazonBannerHelper.this.hostView);
        }
    }

    @Override
    public final void onAdExpanded(Ad pAd) { }

    @Override
    public final void onAdCollapsed(Ad pAd) { }

    @Override
    public final void onAdDismissed(Ad pAd) { }

    /*
     * BannerHelperBase
     */
    @Override
    protected final boolean isEnabled() {
        return true;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.amazonad;
    }
}
