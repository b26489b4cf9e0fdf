/*
 * Builds a LinearLayout as wide as the display and 50dp high, and reads that size back in pixels
 * or dp from its layout params. The getters need a view whose layout params are set, such as one
 * returned by getBannerLayout.
 */
package com.ixlerel.dev20251.app748127;

import android.app.Activity;
import android.widget.LinearLayout;

/** The banner's size on this screen: as wide as the screen, 50dp tall. */
public final class BannerLayoutUtils {

    private BannerLayoutUtils() {
    }

    public static LinearLayout getBannerLayout(Activity activity) {
        LinearLayout banner = new LinearLayout(activity);
        // On a 1080px-wide display at density 2.625, the params become 1080 by 131 pixels (50 *
        // 2.625 = 131.25, rounded).
        banner.setLayoutParams(new LinearLayout.LayoutParams(
                activity.getResources().getDisplayMetrics().widthPixels, DisplayUtils.dpToPx(activity, 50)));
        return banner;
    }

    public static int getWidthPixels(LinearLayout banner) {
        return banner.getLayoutParams().width;
    }

    public static int getHeightPixels(LinearLayout banner) {
        return banner.getLayoutParams().height;
    }

    public static int getWidthDp(LinearLayout banner) {
        // Divides by density and rounds: 1080 / 2.625 = 411.4, which gives 411dp.
        return Math.round(getWidthPixels(banner) / banner.getResources().getDisplayMetrics().density);
    }

    public static int getHeightDp(LinearLayout banner) {
        return Math.round(getHeightPixels(banner) / banner.getResources().getDisplayMetrics().density);
    }
}
