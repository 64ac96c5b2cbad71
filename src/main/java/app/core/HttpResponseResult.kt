package app.core

import kotlinx.io.Source

/**
 * A response as the executor received it; the body is read once.
 */
class HttpResponseResult(
    val status: Int,
    val headers: Map<String, List<String>>,
    val body: Source,
)
