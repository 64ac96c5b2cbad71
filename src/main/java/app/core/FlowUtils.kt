package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

val none = Sentinel("NONE")
val pending = Sentinel("PENDING")

// A null initial value is stored as a marker.
fun <T> createStateFlow(initialValue: T): MutableStateFlow<T> = StateFlowImpl<T>(initialValue ?: NULL_MARKER)

// A state flow already behaves like a conflated buffer, so such a request leaves it unchanged.
fun <T> StateFlow<T>.buffered(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
): Flow<T> = if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST)
    /**
     * Capacity 0 or 1 with DROP_OLDEST returns this same flow; capacity 2 builds a new fused flow
     * instead.
     */
    this else
    fuseSharedFlow(context, capacity, onBufferOverflow)
