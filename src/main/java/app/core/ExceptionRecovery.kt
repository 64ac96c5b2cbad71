package app.core

import kotlin.coroutines.Continuation

/**
 * Returns [exception] rebuilt together with its cause, or [exception] itself if that fails.
 */
public fun recoverException(exception: Throwable, continuation: Continuation<*>): Throwable {
    // Any failure while rebuilding returns the original exception unchanged.
    return try {
        copyWithCause(exception, exception.cause)
    } catch (e: Throwable) {
        exception
    }
}
