/*
 * Only these four sizes exist here. toString gives AdLayout its label, such as 320x50.
 */
package com.amazon.device.ads;

/** Stand-in for the Amazon ad SDK (no ad service here): a banner size in dp. */
public final class AdSize {

    public static final AdSize SIZE_320x50 = new AdSize(320, 50);
    public static final AdSize SIZE_600x90 = new AdSize(600, 90);
    public static final AdSize SIZE_728x90 = new AdSize(728, 90);
    public static final AdSize SIZE_1024x50 = new AdSize(1024, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The stand-in draws no scaled creative, so the size stays as it is. */
    public AdSize disableScaling() {
        return this;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
