/*
 * Base class for a rendered ad. Subclasses implement load and override the protected hooks, and
 * callers drive those hooks through start, updateVisibility and setFocus. dispatchEvent turns
 * lifecycle events into a RenderState and passes each event to every registered listener.
 * reportError sends failures to the same listeners.
 */
package com.valtator.render

import android.graphics.Rect
import android.util.Log
import android.view.View
import app.core.Logger
import app.core.RenderError
import app.core.RenderState
import app.core.ViewController
import java.util.concurrent.CopyOnWriteArraySet

abstract class AdController {
    @JvmField
    val listeners: MutableSet<AdControllerListener> = CopyOnWriteArraySet()
    open val view: View? = null
    protected var controller: ViewController? = null
    open val position: Int get() = 0
    open val volume: Float get() = 0F
    protected var state = RenderState.LOADING
    protected var visible: Boolean = true

    abstract fun load()
    protected open fun onRender() {}
    protected open fun onVisibilityChanged(index: Int, visibleRect: Rect) { }
    protected open fun onAudioChanged(audioEnabled: Boolean) { }
    open fun setVolume(volume: Int) {
        Logger.log(Log.VERBOSE, "This ad controller does not support setting volume.")
    }

    interface AdControllerListener : VideoEvent.Listener, RenderError.ErrorListener

    fun listeners(): MutableSet<AdControllerListener> = listeners

    open fun onAttached() {
    }

    protected fun dispatchEvent(event: VideoEvent) {
        // IMPRESSION and RESUMED both map to RESUMED, and any event not listed leaves the state
        // unchanged.
        state = when (event) {
              VideoEvent.IMPRESSION
            , VideoEvent.RESUMED -> RenderState.RESUMED
            VideoEvent.PAUSED -> RenderState.PAUSED
            VideoEvent.DESTROYED -> RenderState.DESTROYED
            VideoEvent.LOADED -> RenderState.READY
            else -> state
        }
        listeners.forEach { it.onEvent(event) }

        // Listeners are cleared only after they are notified, so they still receive DESTROYED but
        // nothing after it.
        if (event == VideoEvent.DESTROYED) listeners.clear()
    }

    fun start() = onRender()

    protected fun reportError(error: RenderError) {
        // If the error has no message, its code is logged instead.
        Logger.log(Log.ERROR, error.message ?: error.code.toString())
        listeners.forEach { it.onError(error) }
    }

    fun updateVisibility(index: Int, visibleRect: Rect) = onVisibilityChanged(index, visibleRect)

    fun setFocus(focused: Boolean) = onAudioChanged(focused)

    val views: MutableCollection<View> = mutableListOf()
}
