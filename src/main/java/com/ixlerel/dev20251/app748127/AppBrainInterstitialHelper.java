package com.ixlerel.dev20251.app748127;

import android.app.Activity;

/**
 * Placeholder network: it never loads or shows anything, so it is never ready or enabled.
 */
public final class AppBrainInterstitialHelper extends InterstitialHelperBase {
	@Override protected final void release() {}
	@Override protected final boolean isAdReady() {
		return false;
	}
	@Override protected final boolean isEnabled() {
		return false;
	}
	@Override protected final boolean loadAd(final Activity activity) {
		return false;
	}
	@Override protected final boolean showAd() {
		return false;
	}
	@Override public final String getName() {
		return "appbrain";
	}
	@Override protected final ShowTiming getShowTiming() {
		return ShowTiming.HANDLED_BY_SUBCLASS;
	}
}
