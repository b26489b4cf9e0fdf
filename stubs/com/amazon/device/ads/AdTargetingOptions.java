/*
 * The flag is ignored here, unlike the SDK.
 */
package com.amazon.device.ads;

/** Stand-in for the Amazon ad SDK (no ad service here): request options, which no service reads. */
public final class AdTargetingOptions {

    public AdTargetingOptions enableGeoLocation(boolean enabled) {
        return this;
    }
}
