/*
 * Provides one shared scheduler for the main looper: each worker posts its tasks to a Handler on
 * that looper as messages tagged with the worker, so the worker can cancel them all together.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * mainThread is the scheduler of the main (UI) thread: its work is posted to the main looper.
 */
public final class AndroidSchedulers {

    private static final Scheduler MAIN = new LooperScheduler(Looper.getMainLooper());

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN;
    }

    static final class LooperScheduler extends Scheduler {
        private final Handler handler;

        LooperScheduler(Looper looper) {
            handler = new Handler(looper);
        }

        @Override
        public Worker createWorker() {
            return new LooperWorker(handler);
        }
    }

    static final class LooperWorker extends Scheduler.Worker {
        private final Handler handler;
        private volatile boolean disposed;

        LooperWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // A disposed worker posts nothing and hands back a handle that does nothing.
            if (disposed) {
                return () -> { };
            }
            // The wrapper checks the flag again when it runs, so a task already queued when
            // dispose is called is skipped.
            final Runnable task = () -> {
                if (!disposed) {
                    run.run();
                }
            };
            // The worker is the token, so dispose can drop every task it posted.
            android.os.Message message = android.os.Message.obtain(handler, task);
            message.obj = this;
            // Negative delays are clamped to zero; for example, -5 ms sends the message at once.
            handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
            // Disposing this handle removes only this task, not the worker's others.
            return () -> handler.removeCallbacks(task);
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }
    }
}
