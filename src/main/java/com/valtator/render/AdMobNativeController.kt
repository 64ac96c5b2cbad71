/*
 * Takes a loaded AdMob native ad, stores it in a ViewBinder, and lets the binder's adapter lambda
 * fill the view, dispatching LOADED when that succeeds. A failed bind, or a load failure that
 * AdMobEventListener reports, sends a RenderError and then calls load(). Here load() tears the ad
 * down: it unbinds the ad and view and dispatches DESTROYED. AdMobEventListener also tracks clicks
 * and impressions and forwards them, and adListener holds that listener bound to this controller.
 */
package com.valtator.render

import android.view.View
import android.view.ViewGroup
import app.core.Ad2
import app.core.RenderError
import app.core.RenderError.ErrorCode
import app.core.RenderState
import app.core.track
import com.valtator.render.AdEvent.CLICKED
import com.valtator.render.AdEvent.DESTROYED
import com.valtator.render.AdEvent.IMPRESSION
import com.valtator.render.AdEvent.LOADED
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

internal class AdMobNativeController(ad: Ad2, private val viewBinder: ViewBinder) : AdController(),
    NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        // An ad that arrives after teardown is destroyed at once rather than being bound.
        if (state == RenderState.DESTROYED) {
            ad.destroy()
            return
        }
        viewBinder.nativeAd = ad
        // bind() returns the adapter's Boolean, and true counts as a successful binding.
        if (viewBinder.bind()) {
            dispatchEvent(LOADED)
            return
        }

        val message = "Error binding native view. Please set AdMobRenderer.delegate"
        reportError(RenderError(ErrorCode.RENDERER_ERROR, message, null))
        // A failed bind is followed by teardown, which destroys the ad and detaches any view the
        // adapter set.
        load()
    }

    override fun load() {
        // Teardown is skipped once the state is already DESTROYED.
        if (state == RenderState.DESTROYED) return
        viewBinder.unbind()
        dispatchEvent(DESTROYED)
    }

    internal class ViewBinder(private val adapter: (ViewBinder) -> Boolean) {
        @JvmField
        internal var view: View? = null
        @JvmField
        internal var nativeAd: NativeAd? = null

        internal fun bind(): Boolean = adapter(this)

        /**
         * Destroys the ad, then removes view from its parent ViewGroup if it has one; both fields
         * end up null, so a repeated call does nothing.
         */
        internal fun unbind() {
            nativeAd?.destroy()
            nativeAd = null
            (view?.parent as? ViewGroup)?.removeView(view)
            view = null
        }
    }

    internal class AdMobEventListener(private val ad: Ad2, private val renderer: AdMobNativeController) : AdListener() {

        override fun onAdClicked() {
            // Each click is tracked against the Ad2 and then passed to the controller.
            track(ad, CLICKED)
            renderer.dispatchEvent(CLICKED)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            // The AdMob error text goes into the message, and teardown follows the report.
            renderer.reportError(RenderError(ErrorCode.CONTROLLER_ERROR, "Error during ad load - $error", null))
            renderer.load()
        }

        override fun onAdImpression() {
            track(ad, IMPRESSION)
            renderer.dispatchEvent(IMPRESSION)
        }
    }

    /** The [AdListener] that reports clicks, impressions and load failures to this controller */
    internal val adListener: AdListener = AdMobEventListener(ad, this)
}
