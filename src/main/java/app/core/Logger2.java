package app.core;

import android.util.Log;

/**
 * The app's debug trace: one line per call in the debug log.
 */
public class Logger2 {

    private static final String TAG = "Renvevan";

    private Logger2() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
