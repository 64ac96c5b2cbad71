package app.core

/**
 * Timeouts of the API client's HTTP client, and how many times a failed request is sent again.
 */
data class HttpClientSettings(
    val requestTimeoutMillis: Long = 30_000L,
    val connectTimeoutMillis: Long = 15_000L,
    val socketTimeoutMillis: Long = 30_000L,
    val retries: Int = 2,
)

/**
 * Told of every request the API client sends: its method and URL.
 */
fun interface RequestLogger {
    fun log(method: String, url: String)
}

/**
 * Which failed requests are sent again: only reads, on a timeout, a rate limit or a server error.
 */
object RetryPolicy {
    fun shouldRetry(status: Int, method: String): Boolean =
        shouldRetryOnException(method) && (status == 408 || status == 429 || status in 500..599)

    fun shouldRetryOnException(method: String): Boolean = method == "GET"
}
