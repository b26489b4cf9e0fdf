/*
 * Groups the banner placement values that screens pass to AdLoader.loadAdInto; the class cannot be
 * instantiated.
 */
package com.ixlerel.dev20251.app748127;

public final class AdConfig {

    private AdConfig() {
    }

    /** Where a banner goes in its container; NONE uses the container as it is. */
    public enum AdPlacement {
        NONE
    }
}
