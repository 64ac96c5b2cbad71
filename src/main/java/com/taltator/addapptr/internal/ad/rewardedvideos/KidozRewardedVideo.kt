/*
 * Loads and shows a Kidoz rewarded ad as a fullscreen ad. loadInternal initializes Kidoz through
 * KidozHelper and starts KidozRewardedAd.load. The callback stores the delivered ad instance and
 * turns Kidoz events into the base class notifications. showInternal needs that stored instance to
 * report loaded, and unloadInternal discards it.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import androidx.annotation.RestrictTo
import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.KidozHelper
import com.taltator.addapptr.internal.module.ActionResult
import net.kidoz.ads.fullscreen.rewarded.KidozRewardedAd
import net.kidoz.ads.fullscreen.rewarded.KidozRewardedAdCallback
import net.kidoz.sdk.KidozError

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class KidozRewardedVideo : FullscreenAd() {

    /**
     * Set only when Kidoz delivers a loaded ad in onAdLoaded, not when the load starts.
     */
    private var kidozRewardedVideo: KidozRewardedAd? = null

    private fun createKidozRewardedAdCallback(): KidozRewardedAdCallback {
        return object : KidozRewardedAdCallback {
            override fun onAdClosed(ad: KidozRewardedAd) {
                // Do nothing
            }

            override fun onAdFailedToLoad(error: KidozError) {
                notifyListenerThatAdFailedToLoad(error.message)
            }

            override fun onAdFailedToShow(ad: KidozRewardedAd, error: KidozError) {
                // Show failures use the same load-failure notification as load errors.
                notifyListenerThatAdFailedToLoad(error.message)
            }

            override fun onAdImpression(ad: KidozRewardedAd) {
                // Do nothing
            }

            override fun onAdLoaded(ad: KidozRewardedAd) {
                kidozRewardedVideo = ad
                notifyListenerThatAdWasLoaded()
            }

            override fun onAdShown(ad: KidozRewardedAd) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onRewardReceived(ad: KidozRewardedAd) {
                // Kidoz passes no reward details here, so the incentive is reported with a null
                // reward.
                notifyListenerThatUserEarnedIncentive(null)
            }
        }
    }

    override fun loadInternal(
        activity: Activity,
        adId: String,
        waterfallId: String,
        gpid: String?
    ): Boolean {
        // A helper error fails immediately; on success, true only means the load was started, with
        // the result coming through the callback.
        when (val result = KidozHelper.initialize(activity, adId)) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                return false
            }
            is ActionResult.Success -> {
                KidozRewardedAd.load(activity, createKidozRewardedAdCallback())
            }
        }

        return true
    }

    override fun showInternal(): Boolean {
        kidozRewardedVideo?.run {
            // Returns false if no ad has been delivered yet or Kidoz no longer reports it as
            // loaded.
            if (isLoaded()) {
                show()
                return true
            }
        }
        return false
    }

    override fun unloadInternal() {
        kidozRewardedVideo = null
    }
}
