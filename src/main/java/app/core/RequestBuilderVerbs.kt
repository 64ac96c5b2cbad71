package app.core

/*
 * The verbs the fetchers configure a request with.
 */

typealias RequestConfig = HttpRequestBuilder

/** Adds a header; a null value adds nothing. */
fun HttpRequestBuilder.header(name: String, value: String?) = addHeader(name, value)

/** The signed-in user's request when there is one: the token goes with it if there is one. */
fun HttpRequestBuilder.timeout() = close()

fun HttpRequestBuilder.setTimeoutMillis() = setTimeout()

/** Same as timeout: a store-wide lookup that may be shared by identical requests. */
fun HttpRequestBuilder.cache() = setTimeout()

/** The request needs the signed-in user: without a token it is not sent. */
fun HttpRequestBuilder.authorize() = freeze()

fun HttpRequestBuilder.authenticated() = freeze()

/** The body is JSON. */
fun HttpRequestBuilder.prepareBody() = addHeader("Content-Type", "application/json")

/**
 * The configuration of a request that sends a body.
 */
fun PostRequestBuilder(block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder.() -> Unit = block
