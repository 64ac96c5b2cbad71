/*
 * Supplies an Executor and a BoundedExecutor dispatcher. By default getScope wraps that dispatcher
 * through ExecutorDispatchersKt.asDispatcher, and execute sends runnables straight to it.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public interface ExecutorProvider {

    @NonNull
    Executor getExecutor();

    @NonNull
    BoundedExecutor getDispatcher();

    @NonNull
    default TaskQueue getScope() {
        return ExecutorDispatchersKt.asDispatcher(getDispatcher());
    }


    default void execute(@NonNull Runnable runnable) {
        getDispatcher().execute(runnable);
    }
}
