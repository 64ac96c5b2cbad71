package app.core

/**
 * Whether a repetition restarts from the beginning or runs in reverse.
 */
enum class RepeatMode { Restart, Reverse }
