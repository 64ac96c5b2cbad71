package tv.melsadex.sdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Thread helpers of the ad SDK.
 */
public final class Utils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Utils() {
    }

    /** Runs the task now when on the main thread, otherwise posts it there. */
    public static void runOnMainThread(Runnable task) {
        if (task == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
