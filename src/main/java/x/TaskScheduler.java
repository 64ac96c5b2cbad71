package x;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a delay.
 */
public final class TaskScheduler {

    private TaskScheduler() {
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
