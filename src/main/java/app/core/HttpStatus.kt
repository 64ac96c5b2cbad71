package app.core

/**
 * HTTP status code.
 */
@JvmInline
value class HttpStatus(val code: Int) {

    /** Whether the code is in the 2xx range. */
    val isSuccess: Boolean
        get() = code in 200..299
}
