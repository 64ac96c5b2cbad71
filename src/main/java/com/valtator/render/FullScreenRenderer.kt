/*
 * Drives a rewarded or interstitial full-screen ad and shows it only when the ad is loaded and the
 * renderer is attached, in either order. onAdLoaded stores the ad and shows it at once if
 * onAttached has already set showing. onAttached shows it right away when the state is READY. The
 * shared FullScreenContentCallback and the reward listener turn SDK callbacks into VideoEvents.
 * Dismissal, show failure and load failure all end in load(), which dispatches DESTROYED unless
 * the state already is DESTROYED.
 */
package com.valtator.render

import app.core.ActivityTracker
import app.core.RenderableAd
import app.core.RenderError
import app.core.RenderState
import app.core.triggerWith
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd

public class FullScreenRenderer<Ad>(public val ad: RenderableAd) : AdController(), OnUserEarnedRewardListener {
    init {
        // Starting false means a load that finishes before attachment only stores the ad and waits
        // for onAttached to show it.
        showing = false
    }

    private var fullScreenAd: Ad? = null

    private val callback = object : FullScreenContentCallback() {
        override fun onAdClicked() {
            ad.triggerWith(VideoEvent.CLICKED)
            dispatchEvent(VideoEvent.CLICKED)
        }

        override fun onAdImpression() {
            ad.triggerWith(VideoEvent.IMPRESSION)
            dispatchEvent(VideoEvent.IMPRESSION)
        }

        // Once the user closes the ad, the renderer is torn down through load() rather than
        // reused.
        override fun onAdDismissedFullScreenContent() = load()

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            reportError(RenderError(RenderError.ErrorCode.CONTROLLER_ERROR, "Error showing ad - $error", null))
            load()
        }
    }

    override fun onAttached() {
        showing = true
        if (state == RenderState.READY) showAd()
    }

    fun onLoadFailed(error: LoadAdError) {
        reportError(RenderError(RenderError.ErrorCode.CONTROLLER_ERROR, "Error loading ad - $error", null))
        load()
    }

    /**
     * Event listener for [RewardedAd]s and [InterstitialAd]s
     */
    fun onAdLoaded(loadedAd: Ad) {
        setAd(loadedAd)

        dispatchEvent(VideoEvent.LOADED)

        if (showing) showAd()
    }

    fun setAd(value: Ad?) {
        fullScreenAd = value
        // Only RewardedAd and InterstitialAd get the shared callback; a value of any other type,
        // or null, is stored without one.
        when(value) {
            is RewardedAd -> value.fullScreenContentCallback = callback
            is InterstitialAd -> value.fullScreenContentCallback = callback
        }
    }

    fun showAd() {
        // Nothing is shown when the tracked activity reference is empty, and the ad stays stored.
        ActivityTracker.currentActivity.get()?.run {
            when (val ad = fullScreenAd) {
                is RewardedAd -> ad.show(this, this@FullScreenRenderer)
                is InterstitialAd -> ad.show(this)
            }
        }
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        // Earning the reward is reported as COMPLETED.
        ad.triggerWith(VideoEvent.COMPLETED)
        dispatchEvent(VideoEvent.COMPLETED)
    }

    override fun load() {
        if (state == RenderState.DESTROYED) return
        dispatchEvent(VideoEvent.DESTROYED)
    }
}
