/*
 * Sealed base that builds its RenderEffect on first request and hands back the cached instance on
 * every later call.
 */
package app.core

import android.graphics.RenderEffect

sealed class LazyRenderEffect {
    private var cachedEffect: RenderEffect? = null

    fun getEffect(): RenderEffect =
        cachedEffect ?: createEffect().also { cachedEffect = it }

    protected abstract fun createEffect(): RenderEffect
}
