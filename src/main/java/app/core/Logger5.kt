/*
 * Logging contract taking a tag, level, optional message and optional error, and exposing its own
 * level.
 */
package app.core

interface Logger5 {
    fun log(
        tag: String,
        level: LogLevel,
        message: String?,
        error: Throwable?,
    )

    enum class LogLevel {
        Verbose,
        Debug,
        Info,
        Warn,
        Error,
    }

    val level: LogLevel
}
