/*
 * Holds a single shared log level constant, set to QUIET.
 */
package app.core

object LogSettings {
    val quietLevel: LogLevel = LogLevel.QUIET
}
