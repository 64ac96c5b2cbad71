package app.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver

/**
 * Intermediate composition artifact between an effect function used in
 * [DisposableEffect] and its result: an implementation of [RememberObserver] that calls
 * [effect] from [onRemembered] and [onDispose][DisposableEffectResult.dispose] on forgotten.
 */
internal class DisposableRememberObserver(
    private val effect: (DisposableEffectScope) -> DisposableEffectResult,
) : RememberObserver {
    /**
     * Null before onRemembered and after disposal. Otherwise it holds the effect's result.
     */
    private var onDispose: DisposableEffectResult? = null

    override fun onRemembered() {
        onDispose = effect(DisposableEffectScope())
    }

    override fun onForgotten() {
        onDispose?.dispose()
        // Cleared so a repeated onForgotten cannot dispose the same result twice.
        onDispose = null
    }

    override fun onAbandoned() {
        // The effect never ran, so there is nothing to dispose.
    }
}
