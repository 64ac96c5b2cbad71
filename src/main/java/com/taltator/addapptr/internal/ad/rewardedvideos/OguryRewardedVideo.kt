/*
 * Adapts an Ogury rewarded ad to the fullscreen ad lifecycle. Loading first goes through
 * OguryHelper, which initializes and parses the ad id into an ad unit id; only on success is an
 * OguryRewardedAd built, given a listener and loaded. The listener turns Ogury callbacks into the
 * base class's load, click, impression, reward and dismissal notifications. Showing sets
 * shouldNotifyResume, which onAdClosed consumes to report a dismissal and which pause or resume
 * clear first.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.content.pm.PackageManager

import androidx.annotation.RestrictTo

import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.OguryHelper
import com.ogury.ad.OguryAdError
import com.ogury.ad.OguryReward
import com.ogury.ad.OguryRewardedAd
import com.ogury.ad.OguryRewardedAdListener

/**
 * @suppress Internal API - do not use outside of AATKit module.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class OguryRewardedVideo : RewardedVideoAd() {
    /**
     * Stays null until OguryHelper succeeds, and again after unloadInternal; showInternal returns
     * false while it is null.
     */
    private var rewardedVideo: OguryRewardedAd? = null
    private var shouldNotifyResume = false

    private fun createRewardedVideoListener(): OguryRewardedAdListener = object : OguryRewardedAdListener {
        override fun onAdLoaded(p0: OguryRewardedAd) {
            notifyListenerThatAdWasLoaded()
        }

        override fun onAdError(p0: OguryRewardedAd, p1: OguryAdError) {
            notifyListenerThatAdFailedToLoad(p1.localizedMessage)
        }

        override fun onAdClicked(p0: OguryRewardedAd) {
            notifyListenerThatAdWasClicked()
        }

        override fun onAdClosed(p0: OguryRewardedAd) {
            // Reports the dismissal at most once per show, and not at all if pause or resume ran
            // since showInternal.
            if (shouldNotifyResume) {
                shouldNotifyResume = false
                fallbackNotifyListenerThatAdWasDismissed()
            }
        }

        override fun onAdImpression(p0: OguryRewardedAd) {
            // On each impression the pause notification is sent before the shown notification.
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
        }

        override fun onAdRewarded(p0: OguryRewardedAd, p1: OguryReward) {
            notifyListenerThatUserEarnedIncentive(AATKitReward(p1.name, p1.value))
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        OguryHelper.initAndParseKey(activity.application, adId, object : OguryHelper.LoadListener {
            override fun onSucceeded(oguryArguments: OguryHelper.OguryArguments) {
                val ad = OguryRewardedAd(activity, oguryArguments.adUnitId)
                ad.listener = createRewardedVideoListener()
                ad.load()
                rewardedVideo = ad
            }

            override fun onFailed(reason: String) {
                notifyListenerThatAdFailedToLoad(reason)
            }
        })
        // The load outcome is reported through the loaded or failed notifications, not through
        // this return value.
        return true
    }

    override fun pause() {
        // a lifecycle change cancels the pending dismissal notification from onAdClosed
        shouldNotifyResume = false
        super.pause()
    }

    override fun resume(activity: Activity) {
        // a lifecycle change cancels the pending dismissal notification from onAdClosed
        shouldNotifyResume = false
        super.resume(activity)
    }

    public override fun showInternal(): Boolean {
        rewardedVideo?.let {
            if (it.isLoaded) {
                // Armed before show() so the close callback can send the fallback dismissal.
                shouldNotifyResume = true
                rewardedVideo!!.show()
                return true
            }
        }
        return false
    }

    public override fun unloadInternal() {
        rewardedVideo = null
    }
}
