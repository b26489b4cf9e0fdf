package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin SDK's privacy settings (no ad service here): keeps the user's consent. */
public final class AppLovinPrivacySettings {

    private static final String PREFS = "applovin_privacy";

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("consent", consent).apply();
    }

    public static boolean hasUserConsent(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("consent", false);
    }
}
