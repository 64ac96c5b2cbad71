package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Everything that shapes a request; two requests with equal keys get the same response.
 */
internal data class TimedRequest(
    val method: HttpMethod,
    val path: String,
    val headers: Map<String, List<String>>,
    val queryParams: Map<String, List<String>>,
    val requestJson: String?,
    val token: String?,
)

/**
 * A response read fully into memory, so it can be handed to every caller that shares it.
 */
internal class RunResponse(val status: Int, val headers: Map<String, List<String>>, val body: ByteArray)

/**
 * Runs timed requests: a request equal to one started less than its timeout ago shares that one's
 * response instead of being sent again. Only GET requests are shared.
 */
internal class TimedRequestRunner(private val scope: CoroutineScope) {
    private class Entry(val response: Deferred<RunResponse>, val expiresAt: Long)

    private val running = HashMap<TimedRequest, Entry>()

    suspend fun run(
        key: TimedRequest,
        method: HttpMethod,
        timeoutMillis: Long,
        block: suspend () -> RunResponse,
    ): RunResponse {
        if (method != HttpMethod.GET) return block()
        val now = System.currentTimeMillis()
        val entry = synchronized(running) {
            running.entries.removeAll { it.value.expiresAt <= now }
            running.getOrPut(key) { Entry(scope.async { block() }, now + timeoutMillis) }
        }
        return try {
            entry.response.await()
        } catch (e: Exception) {
            // A failed response is not shared with later requests.
            synchronized(running) { if (running[key] === entry) running.remove(key) }
            throw e
        }
    }
}
