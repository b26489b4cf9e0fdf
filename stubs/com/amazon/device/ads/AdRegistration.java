/*
 * The app key, testing and logging calls do nothing here, unlike the SDK. Load answers come only
 * after the main looper runs.
 */
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Amazon ad SDK's registration; the ad service is not rebuilt here. Loads report
 * no fill unless a test's own call switches fill on with setFill(true).
 */
public final class AdRegistration {

    private static boolean fill;

    private AdRegistration() {
    }

    public static void setAppKey(String appKey) {
    }

    public static void enableTesting(boolean enabled) {
    }

    public static void enableLogging(boolean enabled) {
    }

    /** Stand-in only: whether loads get an ad. */
    public static void setFill(boolean pFill) {
        fill = pFill;
    }

    /** Answers a load on the main thread, as the SDK does: loaded with fill, else failed. */
    static void answer(final Ad ad, final AdProperties.AdType type, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.onAdLoaded(ad, new AdProperties(type));
            } else {
                listener.onAdFailedToLoad(ad, new AdError(AdError.ErrorCode.NO_FILL, "No ad to show"));
            }
        });
    }
}
