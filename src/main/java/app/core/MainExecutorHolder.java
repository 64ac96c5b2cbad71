/*
 * Lazily builds one process-wide scheduled executor that runs work on the main looper through a
 * Handler. The volatile field with double-checked locking lets concurrent callers share one
 * instance.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

final class MainExecutorHolder {

    private static volatile ScheduledExecutorService mainExecutor;

    private MainExecutorHolder() {}

    static ScheduledExecutorService getMainExecutor() {
        // Reading the volatile field once into a local keeps the fast path to a single volatile
        // read.
        ScheduledExecutorService localMainExecutor = mainExecutor;
        if (localMainExecutor != null) {
            return localMainExecutor;
        }
        synchronized (MainExecutorHolder.class) {
            if (mainExecutor == null) {
                mainExecutor = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
            }
            return mainExecutor;
        }
    }

}
