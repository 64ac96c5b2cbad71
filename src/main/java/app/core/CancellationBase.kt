package app.core

import java.util.concurrent.CancellationException

/** Cancellation exception whose stack trace is replaced when it is filled in. */
abstract class CancellationBase(message: String?) : CancellationException(message) {
    /**
     * The Throwable constructor calls this. Not calling super skips capturing the current stack.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = StackTraces.empty()
        return this
    }
}
