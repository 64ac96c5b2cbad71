/*
 * Bridges an OkHttp callback to a coroutine continuation: a response resumes it, an I/O failure
 * resumes it with the exception, and invoking it as a cancellation handler cancels the call.
 */
package app.core

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import app.core.Response

internal class OkHttpContinuation(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>
) : Callback, Function1<Throwable?, Unit> {

    fun onCancel(cause: Throwable?) {
        try {
            call.cancel()
        } catch (ignored: Throwable) {
            // Cancelling the call is best effort.
        }
    }

    override fun invoke(cause: Throwable?) {
        onCancel(cause)
    }

    override fun onFailure(call: Call, e: IOException) {
        // Failures of a cancelled call are dropped, so the continuation is not resumed after
        // cancellation.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
