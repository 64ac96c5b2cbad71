/*
 * Builds a SocketTimeoutException with a cause, since its constructors take none.
 */
package app.core

import java.net.SocketTimeoutException

internal fun newSocketTimeout(message: String, cause: Throwable?): SocketTimeoutException =
    SocketTimeoutException(message).apply { initCause(cause) }
