/*
 * Closes a resource, and if an exception is already pending, records any close failure as
 * suppressed on it.
 */
package app.core

fun closeSuppressed(closeable: AutoCloseable?, exception: Throwable?) {
    if (closeable == null) {
        return
    }
    if (exception == null) {
        closeable.close()
        return
    }
    try {
        closeable.close()
    } catch (throwable: Throwable) {
        exception.addSuppressed(throwable)
    }
}
