/*
 * Declares one start() call, with no arguments or result, for implementers.
 */
package app.core

interface Startable {
    fun start()
}
