/*
 * Result of a batch call, with optional id translations, operations and a retry delay in seconds.
 */
package app.core

class BatchResponse(
    val result: BatchResult,
    val idTranslations: Map<String, String>? = null,
    val operations: List<BatchOperation>? = null,
    val retryAfterSeconds: Int? = null,
)
