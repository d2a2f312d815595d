package com.quavetro.peter.ads;

import com.google.android.gms.ads.AdRequest;

/**
 * Factory class to create {@link AdRequest} instances.
 */
public class AdRequestFactory {

    /**
     * A new {@link AdRequest} to be used to load an ad.
     * @return new {@link AdRequest} instance
     */
    public static AdRequest newAdRequest() {
        // Each call builds a fresh request with default settings and no extras.
        return new AdRequest.Builder().build();
    }

}
