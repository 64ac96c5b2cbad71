/*
 * Measures elapsed time in seconds from the nanosecond elapsed-realtime clock.
 */
package app.core;

import android.annotation.TargetApi;
import android.os.SystemClock;

public final class ElapsedClock {
    /**
     * Equals 1e-9, so multiplying a nanosecond count gives seconds.
     */
    private static final double SCALE_FACTOR = 1.0d / Math.pow(10.0d, 9.0d);

    public static double elapsedSeconds(long startNs) {
        // startNs must come from nanoTime(); a difference of 2,000,000,000 yields 2.0.
        return (double) (nanoTime() - startNs) * SCALE_FACTOR;
    }

    /**
     * Elapsed realtime is monotonic, so differences are not affected by wall-clock changes.
     */
    @TargetApi(17)
    public static long nanoTime() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
