/*
 * Loads and shows a Moloco full-screen ad of type T. On construction it hides itself and, on the
 * main scope, asks adFactory for an ad by unit id. A created ad is loaded with the markup, with
 * this controller as listener. The ad is shown once it has loaded and the controller is attached,
 * in whichever order these happen. Errors from creating, loading or showing are reported as
 * CONTROLLER_ERROR and followed by load(), which destroys the ad and dispatches DESTROYED; hiding
 * the ad does the same.
 */
package com.valtator.render

import app.core.Ad2
import app.core.AdEvents
import app.core.Contexts
import app.core.RenderError
import app.core.RenderState
import app.core.Scopes
import app.core.SerializerAnnotation
import app.core.toRenderError
import com.valtator.request.MolocoRequests
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.FullscreenAd
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoAdError.AdCreateError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import kotlinx.coroutines.launch

public class MolocoFullScreenAdController<T : FullscreenAd<*>>(
    public val ad: Ad2,
    adFactory: (String, (T?, AdCreateError?) -> Unit) -> Unit,
) : AdController(), RewardedInterstitialAdShowListener, AdLoad.Listener {
    public var currentAd: T? = null

    init {
        // Starting hidden makes onAdLoadSuccess wait for onAttached before showing.
        visible = false
        createAd(adFactory)
    }

    private fun createAd(adFactory: (String, (T?, AdCreateError?) -> Unit) -> Unit) {
        Scopes.main.launch(Contexts.dispatcher) {
            // The callback's ad parameter shadows the ad field, hence the qualified references
            // below. If both ad and error are null, nothing is loaded or reported.
            adFactory(MolocoRequests.adUnitId(ad)) { ad, error ->
                if(error != null) {
                    reportError(error.toRenderError(RenderError.ErrorCode.CONTROLLER_ERROR))
                    load()
                } else {
                    ad?.let {
                        currentAd = it
                        it.load(this@MolocoFullScreenAdController.ad.markup(), this@MolocoFullScreenAdController)
                    }
                }
            }
        }
    }

    override fun onAttached() {
        visible = true
        // Shows at once if the state is already READY; otherwise onAdLoadSuccess shows it later,
        // because visible is now true.
        if (state == RenderState.READY) {
            showAd()
        }
    }

    public fun showAd() {
        currentAd?.apply {
            // Only these two types are shown; any other FullscreenAd is ignored.
            when (this) {
                is RewardedInterstitialAd -> show(this@MolocoFullScreenAdController)
                is InterstitialAd -> show(this@MolocoFullScreenAdController)
            }
        }
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        AdEvents.trackEvent(ad, VideoEvent.CLICKED)
        dispatchEvent(VideoEvent.CLICKED)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        load()
    }

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        reportError(molocoAdError.toRenderError(RenderError.ErrorCode.CONTROLLER_ERROR))
        load()
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        dispatchEvent(VideoEvent.LOADED)
        if (visible) { showAd() }
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        reportError(molocoAdError.toRenderError(RenderError.ErrorCode.CONTROLLER_ERROR))
        load()
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        AdEvents.trackEvent(ad, VideoEvent.IMPRESSION)
        dispatchEvent(VideoEvent.IMPRESSION)
    }

    @SerializerAnnotation
    override fun onRewardedVideoCompleted(molocoAd: MolocoAd) {}

    @SerializerAnnotation
    override fun onRewardedVideoStarted(molocoAd: MolocoAd) {}

    /**
     * A granted reward is reported as COMPLETED, while the started and completed video callbacks
     * do nothing.
     */
    override fun onUserRewarded(molocoAd: MolocoAd) {
        dispatchEvent(VideoEvent.COMPLETED)
    }

    /**
     * Tears down rather than loads, and is skipped while state is DESTROYED.
     */
    override fun load() {
        if (state == RenderState.DESTROYED) {
            return
        }
        currentAd?.destroy()
        dispatchEvent(VideoEvent.DESTROYED)
    }
}
