package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * d is the executor that runs API call callbacks on the main thread.
 */
public final class dra {

    private static final Executor MAIN = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private dra() {
    }

    public static Executor d() {
        return MAIN;
    }
}
