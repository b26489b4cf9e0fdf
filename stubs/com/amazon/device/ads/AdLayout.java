/*
 * Never contacts a network. loadAd always returns true and answers through AdRegistration, and
 * destroy only hides the view.
 */
package com.amazon.device.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Amazon ad SDK's banner view (no ad service here): a plain placeholder that
 * reads "Ad" and its size; a load answers through AdRegistration (no fill unless a test sets it).
 */
public final class AdLayout extends TextView implements Ad {

    private AdListener listener;

    public AdLayout(Activity activity, AdSize adSize) {
        super(activity);
        setText("Ad " + adSize);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFE082);
    }

    public void setListener(AdListener pListener) {
        listener = pListener;
    }

    public boolean loadAd(AdTargetingOptions options) {
        AdRegistration.answer(this, AdProperties.AdType.BANNER, listener);
        return true;
    }

    /** A destroyed banner shows nothing more. */
    public void destroy() {
        setVisibility(View.GONE);
    }
}
