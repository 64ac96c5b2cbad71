/*
 * IOException for an expired request timeout whose message shows the url and the timeout, or
 * "unknown" when it is null. nextCause builds a new copy with the same cause.
 */
package app.core

import java.io.IOException
import app.core.p56
import app.core.w36

class RequestTimeoutException(
    private val url: String,
    private val timeoutMs: Long?,
    cause: Throwable? = null,
) : IOException(
    "Request timeout has expired [url=$url, " +
        "request_timeout=${timeoutMs ?: "unknown"} ms]",
    cause,
),
    ChainedThrowable<RequestTimeoutException> {

    override fun nextCause(): RequestTimeoutException = RequestTimeoutException(url, timeoutMs, cause)

    constructor(request: w36) : this(
        url = request.j().c(),
        timeoutMs = request.g(p56.a)?.c(),
        cause = null,
    )
}
