package app.core;

import android.os.SystemClock;

/**
 * Times one load of a screen part, from its start to its end, and logs how long it took.
 */
public class LifecycleHelper {

    private final String name;
    private long startedAt = -1;

    public LifecycleHelper() {
        this("player main info");
    }

    public LifecycleHelper(String name) {
        this.name = name;
    }

    public void onStart() {
        startedAt = SystemClock.elapsedRealtime();
    }

    /** Logs the time since onStart; an end without a start is ignored. */
    public void onStop() {
        if (startedAt < 0) {
            return;
        }
        long took = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
        Logger.log(name + " loaded in " + took + " ms");
    }

    public boolean isRunning() {
        return startedAt >= 0;
    }
}
