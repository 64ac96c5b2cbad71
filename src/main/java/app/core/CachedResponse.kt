/*
 * Wraps a response whose body is already read into a byte array, so it can be served again. The
 * constructor installs cached request and content wrappers, then checks the body size against the
 * declared content length for the request's method.
 */
package app.core

class CachedResponse internal constructor(
    client: HttpClient,
    request: OutgoingRequest,
    response: HttpResponse,
    responseBody: ByteArray
) : ResponseBody(client) {
    private val responseBody = responseBody

    init {
        this.request = CachedRequest(this, request)
        this.rawResponse = CachedResponseContent(this, responseBody, response)
        ContentLengthValidator.validate(
            HttpMessageProperties.contentLength(response),
            responseBody.size,
            request.method
        )
    }

    /**
     * This is fixed at true, so isCacheable always reports true.
     */
    private val cacheable: Boolean = true

    override fun isCacheable(): Boolean {
        return this.cacheable
    }
}
