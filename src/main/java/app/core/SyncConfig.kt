package app.core

/**
 * All flags default to true; callers pass only those to disable.
 */
class SyncConfig(
    val isCacheEnabled: Boolean = true,
    val isVerbose: Boolean = true,
    val isSecure: Boolean = true,
    val maxRetries: Int = 4,
    val priority: PrecisionMode = PrecisionMode.RESPECT_PERFORMANCE,
)
