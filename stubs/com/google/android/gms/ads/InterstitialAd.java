// Stand-in for AdMob's InterstitialAd: loads a moment after it is asked; shown, it opens and closes on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    /** Ad events reach the app on the main thread, after the call that caused them. */
    private final Handler main = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.d("Ads", "interstitial load " + adUnitId);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("Ads", "interstitial loaded");
                loaded = true;
            }
        }, MobileAds.LOAD_MILLIS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                Log.d("Ads", "interstitial opened");
                Log.d("Ads", "interstitial closed");
                if (listener != null) listener.onAdClosed();
            }
        });
    }
}
