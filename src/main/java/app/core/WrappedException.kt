package app.core

/** Internal exception wrapper. */
internal class WrappedException(message: String, cause: Throwable) : RuntimeException(message, cause)
