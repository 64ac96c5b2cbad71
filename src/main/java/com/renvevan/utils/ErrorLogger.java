package com.renvevan.utils;

import android.content.Context;
import android.util.Log;

/**
 * Records errors the app recovers from, such as an asset that failed to load, in the error log.
 */
public class ErrorLogger {

    private static final String TAG = "Renvevan";

    private ErrorLogger() {
    }

    public static void log(Object message, Context context) {
        Log.e(TAG, String.valueOf(message));
    }
}
