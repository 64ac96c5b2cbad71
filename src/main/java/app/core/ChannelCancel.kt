/*
 * Adds an extension that cancels an IoChannel with a fixed IOException.
 */
package app.core

import java.io.IOException

internal fun IoChannel.cancelWithIOException() {
    cancel(IOException("Channel was cancelled"))
}
