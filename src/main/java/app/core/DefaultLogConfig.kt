/*
 * Exposes the shared Logging settings and listener registry through the LogConfig interface, so
 * every instance reads and writes the same global state.
 */
package app.core

class DefaultLogConfig : LogConfig {

    /**
     * Each new instance resets the global levels.
     */
    init {
        logLevel = LogLevel.WARN
        alertLevel = LogLevel.NONE
    }

    override var logLevel: LogLevel
        get() = Logging.logLevel
        set(value) {
            Logging.logLevel = value
        }

    override var alertLevel: LogLevel
        get() = Logging.visualLogLevel
        set(value) {
            Logging.visualLogLevel = value
        }

    override fun addLogListener(listener: LogListener) = Logging.addListener(listener)

    override fun removeLogListener(listener: LogListener) = Logging.removeListener(listener)
}
