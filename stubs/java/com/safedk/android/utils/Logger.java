// Stand-in for SafeDK's logger (com.safedk, an ad-monitoring SDK not served by any registry here):
// the SDK's instrumentation writes a line before each activity start it watches. There is no SafeDK
// service here, so the line only goes to the debug log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
