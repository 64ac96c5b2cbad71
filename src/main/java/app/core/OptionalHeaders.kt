/*
 * Bundles four optional header values, each null when not supplied.
 */
package app.core

data class OptionalHeaders(
    val cacheKey: String? = null,
    val rywToken: String? = null,
    val retryCount: Int? = null,
    val sessionDuration: Long? = null
)
