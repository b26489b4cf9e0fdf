/*
 * Process-wide singleton that holds the enabled network names from a string array resource,
 * together with the application context they were read for. AdHost.start calls load once; other
 * code asks isNetworkEnabled and isLoadedFor.
 */
package com.ixlerel.dev20251.app748127;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Which ad networks are on (res/values/ads.xml), read when the app's ads start. */
public final class AdNetworkSettings {

    private static final AdNetworkSettings INSTANCE = new AdNetworkSettings();

    private Context app;
    /**
     * Empty until load runs, so every network reads as off before startup.
     */
    private List<String> enabledNetworks = Collections.emptyList();

    private AdNetworkSettings() {
    }

    public static AdNetworkSettings getInstance() {
        return INSTANCE;
    }

    void load(Context context) {
        app = context.getApplicationContext();
        enabledNetworks = Arrays.asList(context.getResources().getStringArray(R.array.ad_networks_enabled));
    }

    /** Whether the settings were read for this context's app: its ads are ready. */
    boolean isLoadedFor(Context context) {
        // Compares application contexts by identity; app is null before load, so screens created
        // earlier get false.
        return app != null && app == context.getApplicationContext();
    }

    public boolean isNetworkEnabled(String network) {
        return enabledNetworks.contains(network);
    }
}
