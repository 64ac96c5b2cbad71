package app.core;

import java.util.concurrent.Executor;

public interface ReleasableExecutor extends Executor {

    void release();

    /**
     * Returns a {@link ReleasableExecutor} that wraps the provided {@link Executor}.
     *
     * @param executor The {@link Executor} to which calls to {@link #execute(Runnable)} will be delegated.
     * @param releaser A {@link Releaser} that will be used to release the executor.
     * @param <T>      The executor type.
     * @return The {@link ReleasableExecutor}.
     */
    static <T extends Executor> ReleasableExecutor withRelease(T executor, Releaser<T> releaser) {
        return new ReleasableExecutor() {
            @Override
            public void execute(Runnable command) {
                executor.execute(command);
            }

            @Override
            public void release() {
                // Each call hands the same wrapped executor to the releaser; repeated calls are
                // not guarded against.
                releaser.accept(executor);
            }
        };
    }
}
