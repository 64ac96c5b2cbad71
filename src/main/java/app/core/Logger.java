package app.core;

import android.util.Log;

/**
 * A line-oriented log. Implementations decide where lines go; the static helpers write the
 * app's own trace to logcat.
 */
public interface Logger {

    void log(String tag, String message);

    static void log(String message) {
        Log.d("Renvevan", String.valueOf(message));
    }

    static void log(int priority, String message) {
        Log.println(priority, "Renvevan", String.valueOf(message));
    }

    static CrashlyticsLogger getInstance() {
        return CrashlyticsLogger.getInstance();
    }
}
