/*
 * Loads a Moloco native ad and binds it to views through a NativeViewBinder, whose bindingAdapter
 * does the view work. onNativeAdCreated stores the created ad in the binder and loads it with the
 * markup, with this controller as listener. On load success it dispatches LOADED and binds; it
 * then tracks an impression and calls handleImpression. Failures at any step are reported as
 * RENDERER_ERROR and followed by load(). load() dispatches DESTROYED and releases the binder,
 * which destroys the native ad and detaches its view.
 */
package com.valtator.render

import android.view.View
import android.view.ViewGroup
import app.core.Ad2
import app.core.AdEvents
import app.core.RenderError
import app.core.RenderState
import app.core.toRenderError
import com.valtator.request.MolocoRequests
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoAdError.AdCreateError
import com.moloco.sdk.publisher.NativeAd

public class MolocoNativeAdController(
    private val ad: Ad2,
    private val viewBinder: NativeViewBinder
) : AdController(), AdShowListener, AdLoad.Listener {

    public class NativeViewBinder(private val bindingAdapter: (NativeViewBinder) -> Boolean) {
        public var nativeAd: NativeAd? = null
        /**
         * Set just before bind() and cleared by release().
         */
        public var controller: MolocoNativeAdController? = null
        public var adView: View? = null

        public fun bind(): Boolean = bindingAdapter(this)

        /**
         * Destroys the native ad and removes the ad view from its parent
         */
        public fun release() {
            nativeAd?.destroy()
            nativeAd = null
            adView?.let { (it.parent as? ViewGroup)?.removeView(adView) }
            adView = null
            controller = null
        }
    }

    /**
     * Tracks and dispatches CLICKED, then forwards the click to the native ad; onAdClicked also
     * routes here.
     */
    public fun handleClick() {
        AdEvents.trackEvent(ad, VideoEvent.CLICKED)
        dispatchEvent(VideoEvent.CLICKED)
        viewBinder.nativeAd?.handleGeneralAdClick()
    }

    /**
     * An error takes precedence over a returned ad, and a null ad without an error is reported as
     * its own RENDERER_ERROR.
     */
    public fun onNativeAdCreated(nativeAd: NativeAd?, error: AdCreateError?) {
        if (error != null) {
            reportError(error.toRenderError(RenderError.ErrorCode.RENDERER_ERROR))
            load()
            return
        }

        if (nativeAd != null) {
            viewBinder.nativeAd = nativeAd
            nativeAd.load(ad.markup(), this)
        } else {
            reportError(RenderError(RenderError.ErrorCode.RENDERER_ERROR,
                "[${MolocoRequests.adUnitId(ad)}] Moloco native ad could not be instantiated"))
            load()
        }
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        handleClick()
    }

    override fun onAdHidden(molocoAd: MolocoAd) { /* NO-OP */ }

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        reportError(molocoAdError.toRenderError(RenderError.ErrorCode.RENDERER_ERROR))
        load()
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        // Ignores a load result that arrives after the controller has reached DESTROYED.
        if (state == RenderState.DESTROYED) { return }
        dispatchEvent(VideoEvent.LOADED)
        viewBinder.controller = this

        // A missing native ad and a failed bind share one error, which names
        // MolocoRenderer.delegate.
        if (viewBinder.nativeAd == null || !viewBinder.bind()) {
            reportError(RenderError(RenderError.ErrorCode.RENDERER_ERROR,
                "[${MolocoRequests.adUnitId(ad)}] Error binding native view. " +
                    "Please set MolocoRenderer.delegate"))
            load()
            return
        }

        AdEvents.trackEvent(ad, VideoEvent.IMPRESSION)
        dispatchEvent(VideoEvent.IMPRESSION)
        viewBinder.nativeAd?.handleImpression()
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        reportError(molocoAdError.toRenderError(RenderError.ErrorCode.RENDERER_ERROR))
        load()
    }

    /**
     * Tracks an impression the same way a successful load does.
     */
    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        AdEvents.trackEvent(ad, VideoEvent.IMPRESSION)
        dispatchEvent(VideoEvent.IMPRESSION)
        viewBinder.nativeAd?.handleImpression()
    }

    /**
     * Tears down rather than loads, and is skipped while state is DESTROYED.
     */
    override fun load() {
        if (state == RenderState.DESTROYED) {
            return
        }

        dispatchEvent(VideoEvent.DESTROYED)
        viewBinder.release()
    }
}
