package app.core

/**
 * Handles an uncaught [exception] by invoking the [CoroutineExceptionHandler] in the context,
 * falling back to the default handling otherwise.
 */
internal fun handleException(context: CoroutineContext, exception: Throwable) {
    var unwrapped = exception
    // The wrapper is replaced by its cause, so handlers never see CancellationWrapper itself.
    if (unwrapped is CancellationWrapper) {
        unwrapped = unwrapped.cause
    }
    try {
        context[CoroutineExceptionHandler]?.let { handler ->
            handler.handleException(context, unwrapped)
            // When a handler exists and returns normally, the default handling is skipped.
            return
        }
    } catch (next: Throwable) {
        // If the handler throws, the default handling gets both exceptions combined.
        CoroutineExceptionImpl.handle(context, combineExceptions(unwrapped, next))
        return
    }

    CoroutineExceptionImpl.handle(context, unwrapped)
}

/**
 * Combines an [original] exception with a [handlerException] thrown during handling.
 * If they are the same instance, returns [original]; otherwise returns a [RuntimeException]
 * wrapping the handler failure with the original as a suppressed exception.
 */
internal fun combineExceptions(original: Throwable, handlerException: Throwable): Throwable {
    // A handler that rethrows the exception it received is reported as that exception alone.
    if (original === handlerException) return original
    return RuntimeException(
        "Exception while trying to handle coroutine exception",
        handlerException
    ).apply { addSuppressed(original) }
}
