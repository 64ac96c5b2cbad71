// Stand-in for play-services-analytics-impl (not served by any registry here): hands out trackers
// that send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId names the tracker's XML settings, which a tracker that sends nothing needs not read. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
