package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK (the ad service is not rebuilt here): remembers which app started
 * it; its loads report no fill unless a test's own call switches fill on with setFill(true).
 */
public final class AppLovinSdk {

    private static Context initializedApp;
    static boolean fill;

    private final Context app;

    private AppLovinSdk(Context pApp) {
        app = pApp;
    }

    public static void initializeSdk(Context context) {
        initializedApp = context.getApplicationContext();
    }

    public static AppLovinSdk getInstance(Context context) {
        // The SDK hands back one shared instance, but this stub makes a new one on every call.
        return new AppLovinSdk(context.getApplicationContext());
    }

    public boolean isInitialized() {
        return app == initializedApp;
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService();
    }

    /** Stand-in only: whether loads get an ad. */
    public static void setFill(boolean pFill) {
        fill = pFill;
    }
}
