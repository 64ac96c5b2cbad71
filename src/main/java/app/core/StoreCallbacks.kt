package app.core

/*
 * The callbacks a store's request reports through. Each store names them after its own use.
 */

/**
 * Told of a request's error on the main thread; fallback is the app-wide error handler, which the
 * handler may pass the error on to.
 */
fun interface ErrorHandler {
    fun handle(error: GameError, fallback: ChangeListener2)
}

/**
 * Told once a request's flow has ended, with the error it ended on, if any. Not told when the
 * request was cancelled.
 */
fun interface CompletionCallback {
    fun onComplete(result: CompletionResult)
}

typealias CompletionResult = RequestError
typealias LoadingListener = ErrorHandler
typealias StartCallback = ErrorHandler
typealias FailureHandler = ErrorHandler
typealias ErrorListener = CompletionCallback
typealias CompletionHandler = CompletionCallback
typealias ResultSink<T> = Sink<T>
typealias ResultCollector = FlowCollector
typealias RequestCollector = FlowCollector
typealias DataCollector = FlowCollector

/**
 * Ends a request's flow without reporting an error.
 */
class SilentException : Exception()

/** The GameError a request failed with; anything else is an unexpected error. */
internal fun toErrorReport(error: Throwable): GameError = when (error) {
    is GameError -> error
    is ApiException -> (error.cause as? GameError) ?: GameError.create(ErrorCode.UNEXPECTED, error.message ?: "Unexpected error")
    is AuthRefusedException -> GameError.create(ErrorCode.UNAUTHORIZED, error.message ?: "Unauthorized")
    is WrappedException, is RequestException -> GameError.create(ErrorCode.NO_INTERNET, error.message ?: "Network error")
    else -> GameError.create(ErrorCode.UNEXPECTED, error.message ?: "Unexpected error")
}
