/*
 * Creates each named worker thread with its runnable wrapped in PriorityRunnable, which lowers the
 * thread's priority before running it.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

class ActiveResourceThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        return new Thread(new PriorityRunnable(this, runnable), "glide-active-resources");
    }
  
}
