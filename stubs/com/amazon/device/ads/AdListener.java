package com.amazon.device.ads;

/** Stand-in for the Amazon ad SDK (no ad service here): hears an ad's load and life on the main thread. */
public interface AdListener {

    void onAdLoaded(Ad ad, AdProperties adProperties);

    void onAdFailedToLoad(Ad ad, AdError adError);

    void onAdExpanded(Ad ad);

    void onAdCollapsed(Ad ad);

    void onAdDismissed(Ad ad);
}
