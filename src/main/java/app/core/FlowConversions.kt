/*
 * Converts a FlowSource into a FlowChannel by wrapping it in an adapter.
 */
package app.core

fun toChannel(source: FlowSource): FlowChannel =
    FlowChannelAdapter(source)
