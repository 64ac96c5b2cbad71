/*
 * Wraps an AdManagerAdView banner as an AdController. It exposes a view for display and turns the
 * SDK's AdListener callbacks into VideoEvents. A failed load is reported and then ends in load().
 */
package com.valtator.render

import android.view.View
import android.view.ViewGroup
import app.core.RenderableAd
import app.core.RenderError
import app.core.RenderState
import app.core.ViewContainer
import app.core.triggerWith
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

class BannerRenderer(
    val ad: RenderableAd,
    private val container: ViewGroup,
    private val adView: AdManagerAdView
) : AdController() {

    /**
     * The container is exposed only when it is a ViewContainer; any other ViewGroup falls back to
     * the ad view itself.
     */
    private val view: View = container as? ViewContainer ?: adView

    override fun getView(): View = view

    override fun load() {
        // Teardown happens only while the state is not already DESTROYED. runCatching swallows any
        // exception from either destroy call, and the DESTROYED event has already been dispatched
        // by then.
        if (state != RenderState.DESTROYED) {
            dispatchEvent(VideoEvent.DESTROYED)
            runCatching {
                adView.destroy()
                (container as? ViewContainer)?.destroy()
            }
        }
    }

    val listener: AdListener = object : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            // A failed load is reported first, then the renderer tears itself down through load().
            reportError(RenderError(RenderError.ErrorCode.CONTROLLER_ERROR, "Error during ad load - $error", null))
            load()
        }

        override fun onAdLoaded() {
            dispatchEvent(VideoEvent.LOADED)
        }

        override fun onAdClicked() {
            // Clicks and impressions go both to the ad's own trigger and to this controller's
            // event listeners.
            ad.triggerWith(VideoEvent.CLICKED)
            dispatchEvent(VideoEvent.CLICKED)
        }

        override fun onAdImpression() {
            ad.triggerWith(VideoEvent.IMPRESSION)
            dispatchEvent(VideoEvent.IMPRESSION)
        }
    }
}
