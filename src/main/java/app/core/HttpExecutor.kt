package app.core

/**
 * Sends a request and hands back the response, whatever its status. A request that cannot be sent
 * throws.
 */
interface HttpExecutor {
    suspend fun execute(request: HttpRequestData): HttpResponseResult
}

/**
 * Fails at once with NO_INTERNET while there is no connection, so no request waits for a timeout.
 */
internal class ConnectionAwareExecutor(
    private val delegate: HttpExecutor,
    private val isConnected: () -> Boolean,
) : HttpExecutor {
    override suspend fun execute(request: HttpRequestData): HttpResponseResult {
        if (!isConnected()) throw GameError.create(ErrorCode.NO_INTERNET, "No internet connection")
        return delegate.execute(request)
    }
}

/** A request that could not be sent or answered: the network failed or timed out. */
typealias RequestException = java.io.IOException
