/*
 * Bridges a callback-based call into a suspending function, and the same callback is registered
 * for cancellation.
 */
package app.core

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Call.awaitResponse(): Response {
    return suspendCancellableCoroutine { cont ->
        val callback = OkHttpContinuation(this, cont)
        this.enqueue(callback)
        cont.invokeOnCancellation(callback)
    }
}
