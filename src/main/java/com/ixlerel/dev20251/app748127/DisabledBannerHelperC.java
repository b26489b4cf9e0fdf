/*
 * Banner helper that does nothing: it reports itself disabled, loadBanner and loadBannerInto
 * return false without using their arguments, and its layout resource id is 0.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledBannerHelperC extends BannerHelperBase {

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final boolean loadBanner(Activity pActivity, View pView) {
        return false;
    }

    @Override
    public final boolean loadBannerInto(Activity pActivity, ViewGroup pViewGroup, AdHost.Listener pListener) {
        return false;
    }

    @Override
    protected final int getLayoutResId() {
        return 0;
    }
}
