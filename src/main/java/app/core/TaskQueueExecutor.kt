package app.core

import java.util.concurrent.Executor

/** [Executor] that hands each command to [queue]. */
private class TaskQueueExecutor : Executor {
    /**
     * Must be assigned before the first execute, or UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var queue: TaskQueue

    override fun execute(command: Runnable) {
        queue.execute(command)
    }
}
