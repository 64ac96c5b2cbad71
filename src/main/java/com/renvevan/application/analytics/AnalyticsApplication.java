/*
 * Lazily builds one Google Analytics tracker for the application from the global_tracker XML
 * configuration and returns that same instance on every later call.
 */
package com.renvevan.application.analytics;

import android.app.Application;

import com.renvevan.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {

    private Tracker tracker;

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     *
     * @return tracker
     */
    synchronized public Tracker getTracker() {
        // The synchronized method makes this check atomic, so concurrent first calls cannot create
        // two trackers.
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }
}
