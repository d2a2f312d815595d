package com.quavetro.peter.common.analytics;

/**
 * AnalyticsTracker abstracts the analytics tracking interface
 */
public interface AnalyticsTracker {

    /**
     * Tracks an event.
     * Events are commonly used to capture user interaction with content like button clicks, form interaction
     * and other actions that occur on the same page.
     *
     * @param category A string that is uses to group events under a category name.
     * @param action A string that is uses to define the type of event.
     * @param label A string to provide additional dimensions to the event data.
     * @param value A number to provide numerical data for the event.
     */
    void trackEvent(String category, String action, String label, long value);
}
