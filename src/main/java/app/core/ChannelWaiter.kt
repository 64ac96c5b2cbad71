/*
 * Suspends a caller until wake; the conflated channel holds one pending wake, so repeated early
 * wakes merge.
 */
package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure

class ChannelWaiter {
    private val channel = Channel<Unit>(Channel.CONFLATED)

    suspend fun waitForWake() {
        channel.receive()
    }

    fun wake() {
        channel.trySend(Unit).onFailure { throw Exception("Waiter.wait failed", it) }
    }
}
