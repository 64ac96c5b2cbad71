/*
 * Shows an InMobi interstitial only after it has loaded and the renderer has been attached, in
 * either order. visible starts false. onAttached sets it and shows if state is READY, while a load
 * success dispatches LOADED and shows if visible is already set, so whichever happens second
 * triggers the show. An unlocked reward is reported as COMPLETED. Dismissal, load failure and
 * display failure all end in load(), which dispatches DESTROYED and drops the interstitial
 * reference unless already destroyed.
 */
package com.valtator.render

import app.core.NimbusAd
import app.core.RenderError
import app.core.RenderError.ErrorCode
import app.core.RenderState
import app.core.toRenderError
import app.core.trackEvent
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

/**
 * Renders an [InMobiInterstitial] for a [NimbusAd]. Set [listener] as the listener of the interstitial
 * and assign it to [interstitial]; it is shown once it is loaded and the renderer has been attached.
 * */
public class InMobiInterstitialRenderer(public val ad: NimbusAd) : AdController() {
    /**
     * Must be assigned by the caller; while null, showing does nothing.
     */
    public var interstitial: InMobiInterstitial? = null

    public val listener: InterstitialAdEventListener = object : InterstitialAdEventListener() {
        public override fun onAdImpression(inMobiAd: InMobiInterstitial) {
            ad.trackEvent(VideoEvent.IMPRESSION)
            dispatchEvent(VideoEvent.IMPRESSION)
        }

        public override fun onAdClicked(inMobiAd: InMobiInterstitial, clickParams: Map<Any?, Any?>?) {
            ad.trackEvent(VideoEvent.CLICKED)
            dispatchEvent(VideoEvent.CLICKED)
        }

        // A reward unlock is tracked and dispatched as COMPLETED.
        public override fun onRewardsUnlocked(inMobiAd: InMobiInterstitial, rewardParams: Map<Any?, Any?>?) {
            ad.trackEvent(VideoEvent.COMPLETED)
            dispatchEvent(VideoEvent.COMPLETED)
        }

        public override fun onAdLoadFailed(inMobiAd: InMobiInterstitial, status: InMobiAdRequestStatus) {
            reportError(status.toRenderError())
            load()
        }

        public override fun onAdLoadSucceeded(inMobiAd: InMobiInterstitial, info: AdMetaInfo) {
            dispatchEvent(VideoEvent.LOADED)
            // Covers the case where attachment happened before the load finished.
            if (visible) showWhenReady()
        }

        // Closing the interstitial ends this renderer through the same teardown as a failure.
        public override fun onAdDismissed(inMobiInterstitial: InMobiInterstitial) {
            load()
        }

        public override fun onAdDisplayFailed(inMobiInterstitial: InMobiInterstitial) {
            reportError(RenderError(ErrorCode.CONTROLLER_ERROR, "InMobi Ad Display Failed", null))
            load()
        }

        public override fun onAdDisplayed(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) { }

        public override fun onUserLeftApplication(inMobiInterstitial: InMobiInterstitial) { }
    }

    /**
     * Forces the wait for onAttached before any show.
     */
    init { visible = false }

    /**
     * Evaluates to Unit when interstitial is null, so both callers can call it unconditionally.
     */
    private fun showWhenReady() = interstitial?.show() ?: Unit

    public override fun onAttached() {
        visible = true
        // Covers the case where the load finished before attachment; otherwise the load callback
        // shows it.
        if (state == RenderState.READY) showWhenReady()
    }

    public override fun load() {
        if (state == RenderState.DESTROYED) return
        dispatchEvent(VideoEvent.DESTROYED)
        // Dropping the reference means a later showWhenReady has nothing to show.
        interstitial = null
    }
}
