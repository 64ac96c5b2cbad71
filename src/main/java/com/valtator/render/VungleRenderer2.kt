/*
 * Takes a loaded Vungle ad, requires it to be a NativeAd, stores it in a ViewBinder whose adapter
 * lambda fills the view, and dispatches LOADED when the bind succeeds. A non-native ad or a failed
 * bind reports a renderer error and calls load(). Here load() unbinds and dispatches DESTROYED
 * unless the state is already DESTROYED.
 */
package com.valtator.render

import android.view.View
import android.view.ViewGroup
import app.core.Ad2
import app.core.BaseAdController
import app.core.RenderError
import app.core.RenderError.ErrorCode
import app.core.RenderState
import com.valtator.render.AdEvent.DESTROYED
import com.valtator.render.AdEvent.LOADED
import com.vungle.ads.BaseAd
import com.vungle.ads.NativeAd
import com.vungle.ads.NativeAdListener

internal class VungleRenderer2(nimbusAd: Ad2, private val viewBinder: ViewBinder) : BaseAdController(nimbusAd), NativeAdListener {

    override fun onAdLoaded(baseAd: BaseAd) {
        // Any other BaseAd subtype is rejected because the binder holds only a NativeAd.
        if (baseAd !is NativeAd) {
            reportError(RenderError(ErrorCode.RENDERER_ERROR, "Error loading native ad.", null))
            load()
            return
        }

        viewBinder.nativeAd = baseAd
        if (viewBinder.bind()) {
            dispatchEvent(LOADED)
            return
        }

        reportError(RenderError(ErrorCode.RENDERER_ERROR, "Error binding native view. Please set VungleRenderer.delegate", null))
        load()
    }

    override fun load() {
        if (state == RenderState.DESTROYED) return
        viewBinder.unbind()
        dispatchEvent(DESTROYED)
    }

    internal class ViewBinder internal constructor(private val adapter: (ViewBinder) -> Boolean) {
        @JvmField
        internal var view: View? = null
        @JvmField
        internal var nativeAd: NativeAd? = null

        internal fun bind(): Boolean = adapter(this)

        internal fun unbind() {
            // The view is unregistered and the listener cleared, so later callbacks from the old
            // ad stop reaching this controller; the ad object is not destroyed here.
            nativeAd?.unregisterView()
            nativeAd?.setAdListener(null)
            nativeAd = null
            (view?.parent as? ViewGroup)?.removeView(view)
            view = null
        }
    }
}
