/*
 * Adapts an InMobi interstitial to the rewarded-video contract. loadInternal reads the account and
 * placement from adId and prepares the InMobi SDK through InMobiHelper. It then applies location
 * and targeting, and creates and loads an InMobiInterstitial whose listener turns InMobi events
 * into the base class notifications. The load outcome arrives through that listener, not the
 * return value. showInternal only succeeds once the interstitial reports ready, and unloadInternal
 * drops the instance and the click flag so the next load starts clean.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log
import androidx.annotation.RestrictTo
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.inmobi.sdk.InMobiSdk
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ConsentImplementation
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.InMobiHelper
import com.taltator.addapptr.internal.module.LocationUtils
import com.taltator.addapptr.internal.module.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class InMobiRewardedVideo : RewardedVideoAd() {

    /**
     * Set only by loadInternal and cleared by unloadInternal; showInternal does nothing while it
     * is null.
     */
    private var interstitial: InMobiInterstitial? = null
    /**
     * Ensures only the first click per loaded ad reaches the listener; it is reset in
     * unloadInternal.
     */
    private var wasClicked = false

    private fun createListener(): InterstitialAdEventListener {
        return object : InterstitialAdEventListener() {
            override fun onAdLoadFailed(inMobiInterstitial: InMobiInterstitial, inMobiAdRequestStatus: InMobiAdRequestStatus) {
                notifyListenerThatAdFailedToLoad(inMobiAdRequestStatus.message)
            }

            override fun onAdLoadSucceeded(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
                // Stored before notifying, so additionalInfo already carries the id when listeners
                // react to the load.
                creativeId = adMetaInfo.creativeID
                notifyListenerThatAdWasLoaded()
            }

            override fun onAdDisplayed(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onRewardsUnlocked(inMobiInterstitial: InMobiInterstitial, map: Map<Any, Any>) {
                // A missing key does not throw: Kotlin's toString on a null map value yields the
                // text null, so the reward is still reported.
                notifyListenerThatUserEarnedIncentive(AATKitReward(map["name"].toString(), map["value"].toString()))
            }

            override fun onAdDisplayFailed(inMobiInterstitial: InMobiInterstitial) {
                // A display failure is reported through the same load-failure notification used
                // for request errors.
                notifyListenerThatAdFailedToLoad("Faild to display ad")
            }

            override fun onAdClicked(inMobiInterstitial: InMobiInterstitial, map: Map<Any, Any>) {
                if (!wasClicked) {
                    wasClicked = true
                    notifyListenerThatAdWasClicked()
                }
            }
        }
    }

    // ----------------------------- //

    private var creativeId: String? = null

    /**
     * Before any successful load, creativeId is null and this yields creativeId:null.
     */
    override val additionalInfo: String?
        get() = "creativeId:$creativeId"

    // ----------------------------- //

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String, gpid: String?): Boolean {
        // Expects at least three colon-separated fields, of which the second is the account id and
        // the third the numeric placement id; for example a:acct:1234 gives account acct and
        // placement 1234, while a:acct fails here.
        val params = adId.split(":")
        if (params.size < 3) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.log(Log.WARN, Logger.formatMessage(this, "not enough arguments for InMobi config! Check your network key configuration."))
            }
            notifyListenerThatAdFailedToLoad("not enough arguments in adId")
            return false
        }

        val accountId = params[1]
        val placementIdString = params[2]
        // A non-numeric placement such as a:acct:abc fails the load here instead of letting the
        // exception escape.
        val placementId = try {
            placementIdString.toLong()
        } catch (e: NumberFormatException) {
            notifyListenerThatAdFailedToLoad("Cannot parse placement ID for InMobi fullscreen ad: ${e.message}")
            return false
        }

        InMobiHelper.run {
            initInMobiSDK(activity, accountId)
            prepareUserTargeting(targetingInformation)

            // Checked right after the init call, so a load attempted before the SDK reports itself
            // initialised fails instead of proceeding.
            if (!isInitialised) {
                notifyListenerThatAdFailedToLoad("InMobi SDK is not yet ready.")
                return false
            }
        }

        // Under consent handling other than version 2, location is passed to InMobi only if
        // consent for INMOBI is not withheld; in every other case any known location is passed.
        if (ConsentHelper.isConsentRequired && ConsentHelper.consentStringVersion != ConsentImplementation.ConsentStringVersion.CONSENT_VERSION_2) {
            val withHeld = ConsentHelper.getConsentForNetwork(AdNetwork.INMOBI)
            if (withHeld != NonIABConsent.WITHHELD) {
                LocationUtils.location?.run { InMobiSdk.setLocation(this) }
            }
        } else {
            LocationUtils.location?.run { InMobiSdk.setLocation(this) }
        }

        // The listener is attached at construction so that load results reach the notifications;
        // the outcome comes through it, so returning true below only means the request was issued.
        interstitial = InMobiInterstitial(activity, placementId, createListener()).apply {
            // Set optional targeting
            targetingInformation?.contentTargetingUrl?.run { setContentUrl(this) }
            val keywords = targetingInformation?.userTargeting?.keywords
            // Keywords are sent as one comma-joined string, so [a, b] becomes a,b; a null or empty
            // list sets nothing.
            if (null != keywords && keywords.isNotEmpty()) {
                setKeywords(keywords.joinToString(","))
            }

            load()
        }

        return true
    }

    override fun showInternal(): Boolean {
        interstitial?.run {
            // Returns false without showing if nothing was loaded or InMobi does not report the ad
            // ready.
            if (isReady) {
                show()
                return true
            }
        }
        return false
    }

    override fun unloadInternal() {
        interstitial = null
        wasClicked = false
    }
}
