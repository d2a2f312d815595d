// Stand-in for AdMob's RewardedVideoAd: loads a moment after it is asked; shown, it plays through and rewards on the main thread.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;
    /** Ad events reach the app on the main thread, after the call that caused them. */
    private final Handler main = new Handler(Looper.getMainLooper());

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        Log.d("Ads", "rewarded video load " + adUnitId);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("Ads", "rewarded video loaded");
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        }, MobileAds.LOAD_MILLIS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Opened, started, rewarded, closed. */
    public void show() {
        loaded = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                Log.d("Ads", "rewarded video opened");
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                Log.d("Ads", "rewarded video rewarded");
                listener.onRewarded(new RewardItem());
                Log.d("Ads", "rewarded video closed");
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
