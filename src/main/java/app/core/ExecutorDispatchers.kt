/*
 * Extensions that wrap an Executor or ExecutorService in ExecutorTaskQueue.
 */
package app.core

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

fun Executor.asDispatcher(): TaskQueue = ExecutorTaskQueue(this)

fun ExecutorService.asServiceDispatcher(): ServiceTaskQueue = ExecutorTaskQueue(this)
