package com.ixlerel.dev20251.app748127;

import android.app.Activity;
import android.view.ViewGroup;

/** Loads the banner of the enabled ad network into a screen's ad container. */
public final class AdLoader {

    private AdLoader() {
    }

    public static void loadAdInto(Activity activity, ViewGroup container, AdConfig.AdPlacement placement) {
    }
}
