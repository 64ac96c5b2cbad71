// Stand-in for SafeDK's touch hooks (com.safedk, an ad-monitoring SDK not served by any registry
// here): views and activities hand it each touch so it can tie clicks to the SDK whose view was
// touched. There is no SafeDK service here to report to, so a touch is only logged at VERBOSE.
package com.safedk.android.analytics.brandsafety;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class DetectTouchUtils {

    private static final String TAG = "SafeDK";

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_UP && Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "touch on " + view.getClass().getSimpleName() + " of " + sdkPackage);
        }
    }

    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_UP && Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "touch on an activity of " + sdkPackage);
        }
    }
}
