/*
 * Runs a flow in the given scope and hands its items, errors and completion to callbacks, each on
 * the main dispatcher. Each collect call launches one job: items go to onResult, a failure of the
 * flow becomes an error report sent to the errorHandler or the shared onError listener, and the
 * completion callback then receives the outcome. The returned PendingRequest cancels that job.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlowCollector(
    private val scope: CoroutineScope,
    private val onError: ChangeListener2
) {
    companion object {
        private suspend fun notifyComplete(completionListener: CompletionCallback?, result: CompletionResult) {
            if (completionListener != null) {
                withContext(Dispatchers.Main) {
                    completionListener.onComplete(result)
                }
            }
        }

        private suspend fun deliverResult(
            errorHandler: ErrorHandler?,
            listener: ChangeListener2,
            error: GameError
        ) {
            withContext(Dispatchers.Main) {
                // With a handler, the handler decides what reaches the listener; without one, the
                // listener gets the error directly.
                if (errorHandler != null) {
                    errorHandler.handle(error, listener)
                } else listener.onChanged(error)
            }
        }

        private fun cancelJob(job: Job) {
            job.cancel()
        }
    }

    fun <T> collect(
        flow: Flow<T>,
        errorHandler: ErrorHandler? = null,
        completionListener: CompletionCallback? = null,
        onResult: Sink<T>
    ): PendingRequest {
        val job = scope.launch {
            var result = CompletionResult(null)

            // catch sees only failures from the flow itself, so an exception thrown inside
            // onResult below is not handled here. Cancellation is rethrown so the job stops, and a
            // SilentException ends the flow with no error reported.
            val source = flow.catch {
                when (it) {
                    is CancellationException -> throw it
                    is SilentException -> {}
                    else -> {
                        val error = toErrorReport(it)
                        // Recorded so that the completion callback, which runs after collection
                        // ends, reports this error rather than null.
                        result = CompletionResult(error)
                        deliverResult(errorHandler, onError, error)
                    }
                }
            }

            source.collect { data ->
                withContext(Dispatchers.Main) {
                    onResult.accept(data)
                }
            }

            // the flow has finished; report the outcome, carrying any caught error
            notifyComplete(completionListener, result)
        }

        return PendingRequest { cancelJob(job) }
    }

    /** The same for a flow of API responses: each one's data, or its error as the request's. */
    @JvmName("collectResponses")
    fun <T> collect(
        flow: Flow<ApiCallResult<T>>,
        errorHandler: ErrorHandler? = null,
        completionListener: CompletionCallback? = null,
        onResult: Sink<T>
    ): PendingRequest = collect(flow.map { response -> response.mapData { it } }, errorHandler, completionListener, onResult)
}
