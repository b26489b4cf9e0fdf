package com.applovin.sdk;

/** Stand-in for the AppLovin SDK (no ad service here): hears an ad shown and hidden. */
public interface AppLovinAdDisplayListener {

    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
