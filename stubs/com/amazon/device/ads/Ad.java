package com.amazon.device.ads;

/** Stand-in for the Amazon ad SDK (no ad service here): an ad, banner or interstitial. */
public interface Ad {
}
