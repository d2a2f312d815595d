/*
 * Sends game analytics events to a Google Analytics Tracker, adapting the program's
 * AnalyticsTracker interface to its hit builder.
 */
package com.quavetro.peter.analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsTracker implements com.quavetro.peter.common.analytics.AnalyticsTracker {

    private final Tracker tracker;

    public GoogleAnalyticsTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackEvent(String category, String action, String label, long value) {
        // Each call builds and sends exactly one event hit that carries all four fields.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .build());
    }

}
