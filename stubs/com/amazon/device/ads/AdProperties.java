/*
 * Holds only the ad type passed when a load is answered.
 */
package com.amazon.device.ads;

/** Stand-in for the Amazon ad SDK (no ad service here): what kind of ad was loaded. */
public final class AdProperties {

    public enum AdType { BANNER, INTERSTITIAL }

    private final AdType adType;

    AdProperties(AdType adType) {
        this.adType = adType;
    }

    public AdType getAdType() {
        return adType;
    }
}
