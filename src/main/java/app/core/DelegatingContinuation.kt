/*
 * Wraps a continuation so that it runs under a substituted coroutine context, while passing every
 * result to the wrapped continuation unchanged.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

private class DelegatingContinuation<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext,
) : Continuation<T>, CoroutineStackFrame {
    /**
     * Returns the wrapped continuation as the caller frame if it is one, so a stack walk continues
     * past this wrapper.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame
    override fun getStackTraceElement(): StackTraceElement? = null
    override fun resumeWith(result: Result<T>): Unit =
        delegate.resumeWith(result)
}
