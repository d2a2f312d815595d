// Stand-in for AdMob's RewardedVideoAdListener under its obfuscated names.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    /** onRewardedVideoAdLoaded() */
    void s();

    /** onRewardedVideoAdOpened() */
    void t();

    /** onRewardedVideoStarted() */
    void u();

    /** onRewardedVideoAdClosed() */
    void v();

    void onRewarded(RewardItem reward);

    /** onRewardedVideoAdLeftApplication() */
    void w();

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
