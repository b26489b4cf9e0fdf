/*
 * showAd always shows the dialog and returns true, loaded or not. The listener must be set before
 * the dialog is dismissed.
 */
package com.amazon.device.ads;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the Amazon ad SDK's interstitial (no ad service here): a load answers through
 * AdRegistration (no fill unless a test sets it); a loaded ad shows as a plain dialog that the user
 * closes, which reports it dismissed.
 */
public final class InterstitialAd implements Ad {

    private final Activity activity;
    private AdListener listener;

    public InterstitialAd(Activity pActivity) {
        activity = pActivity;
    }

    public void setListener(AdListener pListener) {
        listener = pListener;
    }

    public boolean loadAd() {
        AdRegistration.answer(this, AdProperties.AdType.INTERSTITIAL, listener);
        return true;
    }

    public boolean showAd() {
        new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.onAdDismissed(this))
                .show();
        return true;
    }
}
