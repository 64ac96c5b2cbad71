/*
 * Resumes a stored continuation when run. It casts the delegate to DispatchedContinuation,
 * installs that continuation's thread context, takes the pending state, and resumes with either a
 * value or an exception. In a cancellable mode it checks the Job first, so an inactive job turns
 * the resume into its cancellation exception. Subclasses provide delegate and takeState.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job

/**
 * resumeMode is read only in run, where it decides whether the Job's activity is checked before
 * resuming.
 */
internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : SettingsState() {

    abstract val delegate: Continuation<T>

    internal abstract fun takeState(): Any?

    open fun onCancellation(state: Any?, cause: Throwable) {}

    /**
     * Yields the cause only for a CompletedExceptionally state, so any plain value gives null.
     */
    public fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /**
     * The cast is unchecked under erasure, so a wrong type fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <R> unboxState(state: Any?): R = state as R

    public fun handleFatalException(exception: Throwable) {
        val reason = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception
        )
        delegate.context.handleException(reason)
    }

    override fun run() {
        try {
            val taskContext = this
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val oldValue = updateThreadContext(context, delegate.value)
            // uCont is computed only when thread elements were actually installed; otherwise it
            // stays null.
            val uCont = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.undispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The Job is consulted only for non-exceptional states in a cancellable mode, so
                // an exceptional state is delivered unchanged even if the job is cancelled.
                val job = if (exception == null && resumeMode.isCancellableMode) {
                    continuation.context[Job]
                } else {
                    null
                }
                // For example, a value state in cancellable mode with a cancelled job calls
                // onCancellation(state, cause), then resumes with cause and drops the value.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    taskContext.onCancellation(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) continuation.resumeWithException(exception)
                    else continuation.resume(unboxState<T>(state))
                }
            } finally {
                // The context is restored even if resume throws, unless uCont.clearThreadContext()
                // returns false.
                if (uCont == null || uCont.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (exception: CancellationWrapper) {
            delegate.context.handleException(exception.cause)
        } catch (exception: Throwable) {
            handleFatalException(exception)
        }
    }
}
