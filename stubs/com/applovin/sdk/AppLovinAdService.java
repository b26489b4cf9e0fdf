package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin SDK's ad service (no ad service here): answers a load on the main
 * thread, with an ad when a test has switched fill on, else with no fill.
 */
public final class AppLovinAdService {

    /** The error code of a load that got no ad. */
    public static final int NO_FILL = 204;

    AppLovinAdService() {
    }

    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        // The SDK requests an ad over the network, but this stub sends no request and its answer
        // depends only on setFill.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.fill) {
                listener.adReceived(new AppLovinAd());
            } else {
                listener.failedToReceiveAd(NO_FILL);
            }
        });
    }
}
