/*
 * Runs each submitted task synchronously on the calling thread; one lazily created instance is
 * shared, published once through volatile and double-checked locking.
 */
package app.core;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {

    private static volatile DirectExecutor instance;

    static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (DirectExecutor.class) {
            if (instance == null) {
                instance = new DirectExecutor();
            }
        }
        return instance;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
