/*
 * The sdk argument is ignored.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/** Stand-in for the AppLovin SDK (no ad service here): makes the interstitial's dialog. */
public final class AppLovinInterstitialAd {

    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog(context);
    }
}
