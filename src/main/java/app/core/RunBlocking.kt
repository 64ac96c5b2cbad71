/*
 * Runs a suspending block to completion on the calling thread and returns its result.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.EventLoop
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Passes the context and block unchanged to hg0.h.
 */
@Throws(InterruptedException::class)
internal fun <T> runBlocking(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): T = hg0.h(context, block)

@Throws(InterruptedException::class)
internal fun <T> runBlockingEventLoop(
    context: CoroutineContext,
    eventLoop: EventLoop?,
    block: suspend CoroutineScope.() -> T
): T {
    // The coroutine is tied to the current thread and the given event loop, so joinBlocking can
    // block that thread until the block finishes.
    val coroutine = BlockingCoroutine<T>(context, Thread.currentThread(), eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    return coroutine.joinBlocking() as T
}
