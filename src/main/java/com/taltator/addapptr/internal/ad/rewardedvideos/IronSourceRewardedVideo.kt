/*
 * Loads an ironSource LevelPlay rewarded ad in two stages. First, IronSourceHelper validates adId
 * and builds an init request. Then LevelPlay.init runs, and only its success callback creates,
 * wires and loads the LevelPlayRewardedAd. The rewarded ad's listener maps LevelPlay events onto
 * the base class notifications and records the reported revenue as the price. showInternal works
 * only once that ad reports ready.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.PriceInfo
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.IronSourceHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

class IronSourceRewardedVideo : RewardedVideoAd() {
    private var rewardedVideo: LevelPlayRewardedAd? = null

    /**
     * Filled from the revenue LevelPlay reports on load, always tagged as USD; only this class can
     * change it.
     */
    override var price: Ad.Price? = null
        private set

    private fun createLevelPlayRewardedAdListener(): LevelPlayRewardedAdListener {
        return object : LevelPlayRewardedAdListener {
            override fun onAdLoadFailed(error: LevelPlayAdError) {
                notifyListenerThatAdFailedToLoad(error.errorMessage)
            }

            override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
                notifyListenerThatUserEarnedIncentive(AATKitReward(reward.name, reward.amount.toString()))
            }

            override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
                // Failure to display is reported through the load-failure notification, like a
                // failed load.
                notifyListenerThatAdFailedToLoad(error.errorMessage)
            }

            override fun onAdClosed(adInfo: LevelPlayAdInfo) {
                fallbackNotifyListenerThatAdWasDismissed()
            }

            override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
                price = Ad.Price(adInfo.revenue, PriceInfo.Currency.USD)
                notifyListenerThatAdWasLoaded()
            }

            override fun onAdClicked(adInfo: LevelPlayAdInfo) {
                notifyListenerThatAdWasClicked()
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String, gpid: String?): Boolean {
        // A helper error fails the load at once with false; otherwise true is returned, and init
        // or load failures are reported through the callbacks instead.
        when (val result = IronSourceHelper.initAndExtractInstanceId(activity, adId, targetingInformation, info)) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                return false
            }
            is ActionResult.Success -> {
                LevelPlay.init(
                    activity,
                    result.value.levelPlayInitRequest.build(),
                    object : LevelPlayInitListener {
                        override fun onInitFailed(error: LevelPlayInitError) {
                            notifyListenerThatAdFailedToLoad(error.errorMessage)
                        }

                        override fun onInitSuccess(configuration: LevelPlayConfiguration) {
                            // The rewarded ad is created only after init succeeds, so
                            // rewardedVideo stays null and showInternal returns false until then.
                            rewardedVideo = LevelPlayRewardedAd(result.value.adUnitId)
                            rewardedVideo?.setListener(createLevelPlayRewardedAdListener())
                            rewardedVideo?.loadAd()
                        }
                    }
                )
            }
        }
        return true
    }

    override fun showInternal(): Boolean {
        // Shows only when the ad exists and reports ready; a null or not-ready ad returns false.
        if (rewardedVideo?.isAdReady() == true) {
            rewardedVideo?.showAd(activity)
            return true
        }
        return false
    }

    override fun unloadInternal() {
        // After this, showInternal returns false until a new load has created and loaded another
        // ad.
        rewardedVideo = null
    }
}
