package app.core

import java.io.IOException
import java.util.concurrent.TimeUnit

class CacheInterceptor(
    private val cache: Cache?,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val call = chain.call()
        val cacheCandidate = cache?.k(chain.G())

        val now = System.currentTimeMillis()

        val strategy = CacheStrategy.Factory(now, chain.G(), cacheCandidate).b()
        val networkRequest = strategy.b()
        val cacheResponse = strategy.a()

        cache?.H(strategy)

        val listener = (call as? RealCall)?.l() ?: EventListener.a

        if (cacheCandidate != null && cacheResponse == null) {
            // The cache candidate wasn't applicable. Close it.
            cacheCandidate.d()?.let { Util.j(it) }
        }

        // If we're forbidden from using the network and the cache is insufficient, fail.
        if (networkRequest == null && cacheResponse == null) {
            // Status 504 tells the caller that the cache alone couldn't satisfy the request.
            val result =
                Response
                    .Builder()
                    .r(chain.G())
                    .p(Protocol.HTTP_1_1)
                    .g(504)
                    .m("Unsatisfiable Request (only-if-cached)")
                    .b(Util.c)
                    .s(-1L)
                    .q(System.currentTimeMillis())
                    .c()
            listener.A(call, result)
            return result
        }

        // If we don't need the network, we're done.
        if (networkRequest == null) {
            // The body is stripped from the copy attached as the cache response, so only the
            // returned response carries it.
            return cacheResponse!!
                .a0()
                .d(CacheHeaders.stripBody(cacheResponse))
                .c()
                .also { listener.b(call, it) }
        }

        if (cacheResponse != null) {
            listener.a(call, cacheResponse)
        } else if (cache != null) {
            listener.c(call)
        }

        var networkResponse: Response? = null
        try {
            // If this throws, the finally block still releases the cache candidate's body.
            networkResponse = chain.a(networkRequest)
        } finally {
            // If we're crashing on I/O or otherwise, don't leak the cache body.
            if (networkResponse == null && cacheCandidate != null) {
                cacheCandidate.d()?.let { Util.j(it) }
            }
        }

        // If we have a cache response too, then we're doing a conditional get.
        if (cacheResponse != null) {
            // A 304 means the cached entry is still valid, so the headers are merged and the
            // cached body is kept.
            if (networkResponse?.m() == 304) {
                val response =
                    cacheResponse
                        .a0()
                        .k(
                            CacheHeaders.combineHeaders(
                                cacheHeaders = cacheResponse.H(),
                                networkHeaders = networkResponse.H(),
                            ),
                        ).s(
                            networkResponse.l0(),
                        ).q(
                            networkResponse.i0(),
                        ).d(CacheHeaders.stripBody(cacheResponse))
                        .n(CacheHeaders.stripBody(networkResponse))
                        .c()

                // The 304 response is fully replaced by the merged one, so its body is closed
                // here.
                networkResponse.d()!!.close()

                // Update the cache after combining headers.
                cache!!.G()
                cache.S(cacheResponse, response)
                listener.b(call, response)
                return response
            } else {
                // A full network response replaces the cached one, so the cached body is released.
                cacheResponse.d()?.let { Util.j(it) }
            }
        }

        // networkResponse is non-null here, because chain.a either returned or threw.
        val response =
            networkResponse!!
                .a0()
                .d(CacheHeaders.stripBody(cacheResponse))
                .n(CacheHeaders.stripBody(networkResponse))
                .c()

        if (cache != null) {
            when {
                HttpHeaders.b(response) && CacheStrategy.c.a(response, networkRequest) -> {
                    // Offer this request to the cache.
                    val cacheRequest = cache.p(response)
                    return cacheWritingResponse(cacheRequest, response).also {
                        if (cacheResponse != null) {
                            // A conditional cache miss.
                            listener.c(call)
                        }
                    }
                }

                // A failure to update the cache must not fail the request, so IOException is
                // swallowed.
                HttpMethod.a.a(networkRequest.h()) -> {
                    try {
                        cache.q(networkRequest)
                    } catch (_: IOException) {
                        // The cache cannot be written.
                    }
                }
            }
        }

        return response
    }

    /**
     * Returns a response whose body writes bytes to [cacheRequest] as they are
     * read by the source consumer.
     */
    @Throws(IOException::class)
    private fun cacheWritingResponse(
        cacheRequest: CacheRequest?,
        response: Response,
    ): Response {
        // Without a cache request the response isn't cached and is returned unchanged.
        if (cacheRequest == null) return response
        val cacheBody = cacheRequest.b()
        val body = response.d()!!
        val source = body.source()
        val cacheSink = Okio.c(cacheBody)
        val cacheWritingSource =
            CachingSource(
                source = source,
                cacheRequest = cacheRequest,
                cacheSink = cacheSink,
            )

        val contentType = response.G("Content-Type")
        // The length is read before the body is replaced, so the new body reports the original
        // size.
        val contentLength = response.d()!!.contentLength()
        return response
            .a0()
            .b(
                RealResponseBody(
                    contentType,
                    contentLength,
                    Okio.d(cacheWritingSource),
                ),
            ).c()
    }

    companion object CacheHeaders {
        /**
         * Combines cached headers with network headers. 100-level warnings are dropped,
         * and end-to-end headers that the network also sends are taken from the network.
         */
        private fun combineHeaders(
            cacheHeaders: Headers,
            networkHeaders: Headers,
        ): Headers {
            val result = Headers.Builder()

            // Example: cached Date and Content-Type plus network Date give the cached Content-Type
            // and the network Date.
            for (i in 0..<cacheHeaders.size) {
                val fieldName = cacheHeaders.f(i)
                val value = cacheHeaders.p(i)
                if (
                    "Warning".equals(fieldName, ignoreCase = true) &&
                    value.startsWith("1")
                ) {
                    continue // Drop 100-level freshness warnings.
                }
                if (
                    !isContentHeader(fieldName = fieldName) &&
                    (isEndToEndHeader(fieldName = fieldName) && networkHeaders.b(fieldName) != null)
                ) {
                    continue // Ignore possibly-stale end-to-end headers whenever the network has one.
                }
                result.d(fieldName, value)
            }

            for (i in 0..<networkHeaders.size) {
                val fieldName = networkHeaders.f(i)
                // Content headers always come from the cache entry, and hop-by-hop headers never
                // come from the network.
                if (isContentHeader(fieldName = fieldName) || !isEndToEndHeader(fieldName = fieldName)) continue
                result.d(fieldName, networkHeaders.p(i))
            }

            return result.f()
        }

        /**
         * Returns true unless [fieldName] is a hop-by-hop header.
         */
        private fun isEndToEndHeader(fieldName: String): Boolean =
            !"Connection".equals(fieldName, ignoreCase = true) &&
                !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
                !"TE".equals(fieldName, ignoreCase = true) &&
                !"Trailers".equals(fieldName, ignoreCase = true) &&
                !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
                !"Upgrade".equals(fieldName, ignoreCase = true)

        /**
         * Returns true if [fieldName] is Content-Length, Content-Encoding or Content-Type.
         */
        private fun isContentHeader(fieldName: String): Boolean =
            "Content-Length".equals(fieldName, ignoreCase = true) ||
                "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                "Content-Type".equals(fieldName, ignoreCase = true)

        /**
         * Returns [response] without its body, or [response] itself if it is null
         * or has no body.
         */
        private fun stripBody(response: Response?): Response? =
            if (response?.d() != null) response.a0().b(null).c() else response
    }

    /**
     * Copies the network body into the cache sink as the consumer reads it. Reaching the end
     * commits the entry, and a read failure aborts it.
     */
    internal class CachingSource(
        private val source: BufferedSource,
        private val cacheRequest: CacheRequest,
        private val cacheSink: BufferedSink,
    ) : Source {
        private var closed = false

        @Throws(IOException::class)
        override fun read(
            sink: Buffer,
            byteCount: Long,
        ): Long {
            val cacheBytesRead: Long
            try {
                cacheBytesRead = source.read(sink, byteCount)
            } catch (e: IOException) {
                // The closed flag ensures the cache request is aborted or committed at most once.
                if (!closed) {
                    closed = true
                    cacheRequest.a() // The cache response is likely incomplete!
                }
                throw e
            }

            if (cacheBytesRead == -1L) {
                if (!closed) {
                    closed = true
                    cacheSink.close() // The cache response is complete!
                }
                return -1
            }
            // Copies only the bytes this read appended, which are the last cacheBytesRead bytes of
            // sink. For example, if sink holds 100 bytes after reading 30, the copy starts at
            // offset 70 with length 30.
            sink.q(
                cacheSink.v(),
                sink.size - cacheBytesRead,
                cacheBytesRead,
            )
            cacheSink.I()
            return cacheBytesRead
        }

        override fun timeout(): Timeout = source.timeout()

        @Throws(IOException::class)
        override fun close() {
            // Abort the cache write if the rest of the source can't be discarded in time.
            if (!closed) {
                if (!Util.p(this, 100, TimeUnit.MILLISECONDS)) {
                    closed = true
                    cacheRequest.a()
                }
            }
            source.close()
        }
    }
}
