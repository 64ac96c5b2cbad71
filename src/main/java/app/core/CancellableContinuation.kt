/*
 * Helpers for getting and hooking into cancellable continuations. They work only with
 * CancellableContinuationImpl.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

/**
 * Wraps the handle in DisposeOnCancel and installs it through invokeOnCancellation below, so the
 * same implementation check applies.
 */
fun CancellableContinuation<*>.disposeOnCancellation(handle: DisposableHandle) =
    invokeOnCancellation(handler = DisposeOnCancel(handle))

internal fun <T> Continuation<T>.getOrCreateCancellableContinuation(): CancellableContinuationImpl<T> {
    // Only a dispatched continuation can hand out a reusable instance
    if (this !is DispatchedContinuation<T>) return CancellableContinuationImpl(this, 1)
    // The cached instance is returned only if it exists and reports itself reusable. Otherwise a
    // new one is built with 2 as its second argument instead of the 1 used above.
    val cached = reusableCancellableContinuation
    when {
        cached == null -> Unit // nothing to reuse
        !cached.isReusable -> Unit // the cached instance cannot be reused
        else -> return cached
    }
    return CancellableContinuationImpl(this, 2)
}

/**
 * Any CancellableContinuation that is not a CancellableContinuationImpl makes this throw
 * UnsupportedOperationException.
 */
fun <T> CancellableContinuation<T>.invokeOnCancellation(handler: CompletionHandler) {
    (this as? CancellableContinuationImpl<*>)?.installCancelHandler(handler)
        ?: throw UnsupportedOperationException("third-party implementation of CancellableContinuation is not supported")
}
