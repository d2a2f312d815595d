// Stand-in for AdMob's AdListener: the interstitial's events.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
