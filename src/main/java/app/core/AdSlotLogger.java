package app.core;

import android.util.Log;

/**
 * The ad slots' trace: each line is tagged with the slot it comes from.
 */
public class AdSlotLogger {

    private static final String TAG = "Ads";

    private AdSlotLogger() {
    }

    public static void log(Object slot, String message) {
        Log.d(TAG, "[" + slot + "] " + message);
    }

    /** How a placement reads in the trace, e.g. "placement 'home_bottom'". */
    public static String describePlacement(String placement) {
        return placement == null ? "placement (none)" : "placement '" + placement + "'";
    }
}
