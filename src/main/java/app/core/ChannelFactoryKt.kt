/*
 * Builds a channel from a config, checking capacity first and then the overflow action.
 */
package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

fun <T> Channel.Factory.createChannel(config: ChannelConfig): Channel<T> {
    // An UNLIMITED capacity wins regardless of the overflow action.
    if (config.capacity == Channel.UNLIMITED) {
        return Channel<T>(Channel.UNLIMITED)
    } else if (config.overflowAction == AccountAction.SUSPEND) {
        return Channel<T>(config.capacity, BufferOverflow.SUSPEND)
    } else if (config.overflowAction == AccountAction.CLOSE) {
        // A CLOSE overflow action uses a BufferedChannel with the configured capacity.
        return BufferedChannel<T>(config.capacity)
    }

    // Any other overflow action with a bounded capacity throws.
    throw IllegalStateException("Unsupported channel config.")
}
