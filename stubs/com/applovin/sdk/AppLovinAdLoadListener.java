package com.applovin.sdk;

/** Stand-in for the AppLovin SDK (no ad service here): hears a load on the main thread. */
public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
