/*
 * Binds a loaded InMobi native ad into a view through a caller-supplied adapter and forwards the
 * ad's events. On load success the native ad is stored on the binder before bind(), so the adapter
 * can read it. A false result from bind() reports RENDERER_ERROR and tears down. Impressions and
 * clicks are tracked on the NimbusAd and then dispatched. load() releases the binder, destroying
 * the native ad and detaching the view, then dispatches DESTROYED, and is skipped once already
 * destroyed.
 */
package com.valtator.render

import android.view.View
import android.view.ViewGroup
import app.core.NimbusAd
import app.core.RenderError
import app.core.RenderError.ErrorCode
import app.core.RenderState
import app.core.toRenderError
import app.core.trackEvent
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener

/**
 * Renders an [InMobiNative] for a [NimbusAd]. Set [listener] as the listener of the native ad; the loaded
 * ad is bound to a view through [viewBinder].
 * */
public class InMobiNativeRenderer(public val ad: NimbusAd, public val viewBinder: InMobiNativeBinder) : AdController() {
    public val listener: NativeAdEventListener = object : NativeAdEventListener() {
        public override fun onAdLoadSucceeded(nativeAd: InMobiNative, adInfo: AdMetaInfo) {
            // Must precede bind(), since the adapter receives only the binder and reads the ad
            // from it.
            viewBinder.nativeAd = nativeAd
            when (viewBinder.bind()) {
                true -> dispatchEvent(VideoEvent.LOADED)
                else -> reportError(
                    RenderError(
                        ErrorCode.RENDERER_ERROR,
                        "Error binding native view. Please set InMobiRenderer.delegate",
                        null,
                    ),
                ).also { load() }
            }
        }

        // Reports the converted request status, then tears down.
        public override fun onAdLoadFailed(nativeAd: InMobiNative, inMobiAdRequestStatus: InMobiAdRequestStatus) {
            reportError(inMobiAdRequestStatus.toRenderError())
            load()
        }

        public override fun onAdImpressed(nativeAd: InMobiNative) {
            ad.trackEvent(VideoEvent.IMPRESSION)
            dispatchEvent(VideoEvent.IMPRESSION)
        }

        public override fun onAdClicked(nativeAd: InMobiNative, values: Map<Any?, Any?>) {
            ad.trackEvent(VideoEvent.CLICKED)
            dispatchEvent(VideoEvent.CLICKED)
        }
    }

    /**
     * Binds [view] to [nativeAd] through [bindingAdapter].
     * */
    public class InMobiNativeBinder(
        private val bindingAdapter: (InMobiNativeBinder) -> Boolean,
    ) {
        /**
         * Filled by the load callback; release destroys it and resets it to null.
         */
        public var nativeAd: InMobiNative? = null

        /**
         * release detaches whatever view is stored here from its parent ViewGroup.
         */
        public var view: View? = null

        public fun bind(): Boolean = bindingAdapter(this)

        /**
         * After this both fields are null, so a repeat call does nothing.
         */
        public fun release() {
            nativeAd?.destroy()
            nativeAd = null
            (view?.parent as? ViewGroup)?.removeView(view)
            view = null
        }
    }

    public override fun load() {
        if (state == RenderState.DESTROYED) return
        // Releases the native ad and its view before listeners hear DESTROYED.
        viewBinder.release()
        dispatchEvent(VideoEvent.DESTROYED)
    }
}
