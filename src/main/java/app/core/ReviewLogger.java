package app.core;

import android.util.Log;

/**
 * Trace of the in-app review flow.
 */
public class ReviewLogger {

    private final String tag;

    public ReviewLogger(String tag) {
        this.tag = tag;
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, args == null || args.length == 0 ? message : String.format(java.util.Locale.US, message, args));
        }
    }
}
