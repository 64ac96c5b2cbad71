/*
 * Sets a view's render effect from a lazily created effect, or clears it when none is given.
 */
package app.core

import android.view.View

private object RenderEffectApplier {
    fun applyRenderEffect(view: View, lazyEffect: LazyRenderEffect?) {
        if (lazyEffect == null) {
            view.setRenderEffect(null)
        } else {
            val effect = lazyEffect.create()
            view.setRenderEffect(effect)
        }
    }
}
