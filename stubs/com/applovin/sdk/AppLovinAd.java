package com.applovin.sdk;

/** Stand-in for the AppLovin SDK (no ad service here): a loaded ad. */
public final class AppLovinAd {

    AppLovinAd() {
    }
}
