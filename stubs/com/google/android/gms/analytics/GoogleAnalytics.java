// Stand-in for Google Analytics' GoogleAnalytics: logs the activity reports and makes trackers.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public void reportActivityStart(Activity activity) {
        Log.d("Analytics", "activity start " + activity.getClass().getSimpleName());
    }

    public void reportActivityStop(Activity activity) {
        Log.d("Analytics", "activity stop " + activity.getClass().getSimpleName());
    }

    /**
     * Ignores the config resource that the real tracker is set up from.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
