/*
 * Wraps the AppLovin SDK interstitial for the base helper. loadInterstitial creates a dialog and
 * asks the SDK for the next interstitial, with this object as listener. adReceived stores the ad,
 * and showInterstitial renders it through the dialog only when both are set. A load failure clears
 * state and calls notifyFailed, while hiding clears state and the shared shownInterstitial before
 * resetState. Load and show act only while AdNetworkSettings has "applovin" enabled; the static
 * initSdk and setUserConsent need only a Context.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialHelper extends InterstitialHelperBase
		implements AppLovinAdDisplayListener, AppLovinAdLoadListener {

	/**
	 * dialog and loadedAd are filled by the load path and cleared together by release, destroy,
	 * failure and hiding.
	 */
	private AppLovinInterstitialAdDialog dialog;
	private AppLovinAd loadedAd;
	private String appKey = null;

	public AppLovinInterstitialHelper(String appKey) {
		super();
		this.appKey = appKey;
	}

	@Override protected final boolean isAvailable() {
		return AdNetworkSettings.getInstance().isNetworkEnabled("applovin");
	}
	@Override protected final InterstitialMode getMode() {
		return InterstitialMode.RUN_ON_CLOSED;
	}

	/**
	 * A null context skips SDK initialisation silently.
	 */
	static void initSdk(final Context context) {
		if (context != null) {
			AppLovinSdk.initializeSdk(context);
		}
	}
	static void setUserConsent(final Context ctx, final boolean consent) {
		if (ctx != null) {
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
			// Only pass the consent on to AppLovin when it differs from the stored value
			boolean needsSet = true;
			// With no stored key the consent is always passed on; otherwise stored true with
			// consent true skips, and stored true with consent false sets.
			if (prefs.contains("applovin_consent")) {
				needsSet = prefs.getBoolean("applovin_consent", true) != consent;
			}
			if (needsSet) {
				AppLovinPrivacySettings.setHasUserConsent(consent, ctx);
				// The stored value is written after the SDK call so the next call compares against
				// it; apply writes asynchronously.
				PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("applovin_consent", consent).apply();
			}
		}
	}

	@Override
	protected final boolean isLoaded() {
		// Ready only after adReceived has filled loadedAd for the dialog from loadInterstitial; failure and
		// closing clear both.
		return dialog != null && loadedAd != null;
	}

	@Override
	protected final boolean loadInterstitial(final Activity activity) {
		boolean didLoad = false;
		// A null activity or a disabled network returns false without touching dialog or loadedAd.
		if (activity != null && isAvailable()) {
			final AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
			dialog = AppLovinInterstitialAd.create(sdk, activity);
			if (dialog != null) {
				dialog.setAdLoadListener(this);
				dialog.setAdDisplayListener(this);
				// The ad arrives later through adReceived or failedToReceiveAd, so a true result
				// means only that a request was started.
				sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
			}
			didLoad = dialog != null;
		}
		return didLoad;
	}

	@Override
	protected final boolean showInterstitial() {
		boolean didShow = false;
		// A disabled network returns false without logging, unlike the two null cases below.
		if (isAvailable()) {
			if (dialog != null) {
				if (loadedAd != null) {
					// Display events then reach adDisplayed and adHidden, because the dialog's
					// display listener is this object.
					dialog.showAndRender(loadedAd);
					didShow = true;
				} else {
					Log.w("AppLovinInterstitialHelper ", "AppLovin interstitial not shown - loadedAd is null.");
				}
			} else {
				Log.w("AppLovinInterstitialHelper ", "AppLovin interstitial not shown - mInterstitial is null.");
			}
		}
		return didShow;
	}

	@Override
	protected final void release() {
		// Unlike adHidden, release does not clear InterstitialHelperBase.shownInterstitial or call
		// resetState.
		dialog = null;
		loadedAd = null;
	}
	@Override
	protected final void destroy() {
		dialog = null;
		loadedAd = null;
	}

	@Override
	public final void adReceived(AppLovinAd ad) {
		// The ad is not null-checked, so a null ad leaves isLoaded false.
		loadedAd = ad;
		validateAppKey();
	}

	@Override
	public final void failedToReceiveAd(int errCode) {
		validateAppKey();
		// Clearing both keeps isLoaded false until a new loadInterstitial succeeds, before the base is told
		// of the failure.
		dialog = null;
		loadedAd = null;
		notifyFailed();
	}

	@Override
	public final void adDisplayed(AppLovinAd ad) {
	}

	@Override
	public final void adHidden(AppLovinAd ad) {
		// All state, including the shared shown reference, is cleared before resetState, so
		// anything it triggers sees no ad ready.
		dialog = null;
		loadedAd = null;
		InterstitialHelperBase.shownInterstitial = null;
		resetState();
	}

	private void validateAppKey() {
		"".equals(appKey);
	}

	@Override public final String getProviderName() {
		return "applovin";
	}
}
