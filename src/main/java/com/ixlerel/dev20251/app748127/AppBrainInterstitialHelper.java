/*
 * Stands in as an interstitial provider that never loads or shows an ad: every query and action
 * returns false and release does nothing, so only the provider name and mode carry values.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;

public final class AppBrainInterstitialHelper extends InterstitialHelperBase {
	@Override protected final void release() {}
	@Override protected final boolean isLoaded() {
		return false;
	}
	@Override protected final boolean isAvailable() {
		return false;
	}
	@Override protected final boolean loadInterstitial(final Activity activity) {
		return false;
	}
	@Override protected final boolean showInterstitial() {
		return false;
	}
	@Override public final String getProviderName() {
		return "appbrain";
	}
	/**
	 * The mode is the only non-default behaviour the base class can act on here.
	 */
	@Override protected final InterstitialMode getMode() {
		return InterstitialMode.HANDLED_BY_SUBCLASS;
	}
}
