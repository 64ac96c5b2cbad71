/*
 * Scoped coroutine whose isCancellable returns false for every cause.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

private class NonCancellableContinuation<in T>(
    context: CoroutineContext,
    delegate: Continuation<T>
) : ScopedCoroutine<T>(context, delegate) {

    override fun isCancellable(cause: Throwable) = false
}
