/*
 * Interstitial helper that does nothing: it reports itself unavailable and never loaded,
 * loadInterstitial and showInterstitial return false, destroy is empty, and getMode returns
 * HANDLED_BY_SUBCLASS.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;

public final class DisabledInterstitialHelperB extends InterstitialHelperBase {

    @Override
    protected final InterstitialMode getMode() {
        return InterstitialMode.HANDLED_BY_SUBCLASS;
    }

    @Override
    protected final boolean loadInterstitial(Activity pActivity) {
        return false;
    }

    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final boolean isLoaded() {
        return false;
    }

    @Override
    protected final boolean showInterstitial() {
        return false;
    }

    @Override
    protected final void destroy() {
    }

}
