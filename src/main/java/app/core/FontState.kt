/*
 * Adds a ready flag that reads isReady on a ReadyState.
 */
package app.core

internal val ReadyState.ready: Boolean
    get() = isReady()
