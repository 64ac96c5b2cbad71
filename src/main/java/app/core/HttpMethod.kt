package app.core

/**
 * The HTTP methods the API client sends; each constant is spelled as the method is on the wire.
 */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
}
