/*
 * adDisplayed is called right after the dialog shows. setAdDisplayListener must come before
 * showAndRender, since both callbacks go to that listener.
 */
package com.applovin.adview;

import android.app.AlertDialog;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Stand-in for the AppLovin SDK's interstitial (no ad service here): shows a loaded ad as a plain
 * dialog that the user closes, and reports it displayed and, once closed, hidden.
 */
public final class AppLovinInterstitialAdDialog {

    private final Context context;
    private AppLovinAdDisplayListener displayListener;

    AppLovinInterstitialAdDialog(Context pContext) {
        context = pContext;
    }

    /** The stand-in loads through AppLovinAdService only, so this listener hears nothing. */
    public void setAdLoadListener(AppLovinAdLoadListener listener) {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void showAndRender(final AppLovinAd ad) {
        new AlertDialog.Builder(context)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> displayListener.adHidden(ad))
                .show();
        displayListener.adDisplayed(ad);
    }
}
