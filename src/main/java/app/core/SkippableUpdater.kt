package app.core

import androidx.compose.runtime.Composer

/**
 * Inline wrapper around a [Composer].
 */
@JvmInline
value class SkippableUpdater<T> constructor(
    @PublishedApi internal val composer: Composer
)
