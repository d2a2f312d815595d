package com.quavetro.peter.common.callback;

/** The platform's ads and sharing, as the game calls them. */
public interface LifecycleListener {
    /** called to share a saved image with a text */
    void shareImage(com.badlogic.gdx.files.FileHandle image, String text);
    /** called to show a rewarded video, when one has loaded. */
    void showRewardedVideoAd();
    /** called when a level ends failed, to show an interstitial ad when one has loaded. */
    void showInterstitialAd();
}
