// Stand-in for AdMob's MobileAds: initialisation is logged; it hands out the rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    /** How long an ad takes to load. */
    public static final long LOAD_MILLIS = 1000;

    public static void initialize(Context context, String appId) {
        Log.d("Ads", "initialize " + appId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
