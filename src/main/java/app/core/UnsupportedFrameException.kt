/*
 * Exception for unsupported WebSocket frames, where nextCause returns a fresh copy whose cause is
 * this instance.
 */
package app.core

import io.ktor.websocket.Frame

internal class UnsupportedFrameException(
    private val frame: Frame
) : IllegalArgumentException("Unsupported frame type: $frame"), ChainedThrowable<UnsupportedFrameException> {
    override fun nextCause() = UnsupportedFrameException(frame).apply {
        initCause(this@UnsupportedFrameException)
    }
}
