/*
 * Broadcasts events through a shared flow that keeps an extra buffer of 16 events.
 */
package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class EventBuffer : EventSink {

    /**
     * When the buffer is full, the oldest event is dropped, so tryEmit succeeds and emit does not
     * suspend.
     */
    override val eventFlow = MutableSharedFlow<Event>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun tryEmit(event: Event) =
        eventFlow.tryEmit(event)

    override suspend fun emit(event: Event) =
        eventFlow.emit(event)
}
