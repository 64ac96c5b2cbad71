/*
 * Connects an Audience Network native ad listener to AdController events. Clicks and impressions
 * are tracked on the NimbusAd and then dispatched. A loaded ad is handed to the binder's adapter,
 * and a failed bind or an SDK error reports an error and then tears down. Here load() acts as
 * teardown: it releases the binder and dispatches DESTROYED, and does nothing once state is
 * DESTROYED.
 */
package com.valtator.render

import android.view.View
import android.view.ViewGroup
import app.core.NimbusAd
import app.core.RenderError
import app.core.RenderError.ErrorCode
import app.core.RenderState
import app.core.trackEvent
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

public class FacebookRenderer(private val nimbusAd: NimbusAd, public var adViewBinder: FacebookNativeBinder) :
    AdController(), NativeAdListener {

    /**
     * Null until the binding adapter stores a view on the binder.
     */
    public override val view: View? get() = adViewBinder.view

    public override fun onAdClicked(ad: Ad) {
        nimbusAd.trackEvent(VideoEvent.CLICKED)
        dispatchEvent(VideoEvent.CLICKED)
    }

    public override fun onAdLoaded(ad: Ad) {
        // The adapter's Boolean decides the outcome; false reports a RENDERER_ERROR using the
        // SDK's internal error message, then tears down through load().
        when (adViewBinder.bind(ad)) {
            true -> dispatchEvent(VideoEvent.LOADED)
            else -> reportError(
                RenderError(ErrorCode.RENDERER_ERROR, AdError.INTERNAL_ERROR.errorMessage, null),
            ).also { load() }
        }
    }

    public override fun onError(ad: Ad, adError: AdError) {
        reportError(
            RenderError(ErrorCode.CONTROLLER_ERROR, "${adError.errorCode} - ${adError.errorMessage}", null),
        )
        load()
    }

    public override fun onLoggingImpression(ad: Ad) {
        nimbusAd.trackEvent(VideoEvent.IMPRESSION)
        dispatchEvent(VideoEvent.IMPRESSION)
    }

    public override fun onMediaDownloaded(ad: Ad) {}

    public override fun load() {
        // Keeps a second teardown from releasing again or dispatching DESTROYED twice.
        if (state == RenderState.DESTROYED) return
        // Releases the ad and detaches the view before listeners learn of the destroy.
        adViewBinder.release()
        dispatchEvent(VideoEvent.DESTROYED)
    }

    /**
     * The adapter receives this binder and the loaded ad; release destroys whatever ad and view
     * end up stored here.
     */
    public class FacebookNativeBinder(
        private val bindingAdapter: (FacebookNativeBinder, Ad?) -> Boolean,
    ) {
        public var view: View? = null

        public var ad: Ad? = null

        public fun bind(ad: Ad?): Boolean = bindingAdapter(this, ad)

        /**
         * Destroys the ad, removes the view from its parent and clears both fields, so a repeat
         * call finds nothing to release.
         */
        public fun release() {
            ad?.destroy()
            ad = null
            (view?.parent as? ViewGroup)?.removeView(view)
            view = null
        }
    }
}
