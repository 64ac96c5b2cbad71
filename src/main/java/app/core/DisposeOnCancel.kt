/*
 * Completion node that disposes a resource when the job completes, not while it is cancelling.
 */
package app.core

private class DisposeOnCancel(private val handle: DisposableResource) : CancellationNode() {
    override fun handlesCancelling(): Boolean = false
    override fun onCompletion(e: Throwable?) = handle.dispose()
}
