// Stand-in for play-services-analytics-impl (not served by any registry here): a tracker that
// sends nothing.
package com.google.android.gms.analytics;

public class Tracker {

    Tracker() {
    }
}
