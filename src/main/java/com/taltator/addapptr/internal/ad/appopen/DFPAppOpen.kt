/*
 * Serves Google Ad Manager app-open ads through the AppOpenAd base class, following the same load,
 * show and unload cycle as the AdMob variant. loadInternal rewrites the key with DFPHelper,
 * applies global MobileAds settings and delegates request building to DFPHelper with the bidding
 * targeting from the base class. The load callback stores the ad, its timestamp and callbacks;
 * showInternal enforces a four-hour lifetime and unloadInternal clears everything.
 */
package com.taltator.addapptr.internal.ad.appopen

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.RequestConfiguration
import com.taltator.addapptr.AATKitNetworkImpression
import com.taltator.addapptr.internal.ad.AppOpenAd
import com.taltator.addapptr.internal.ad.networkhelpers.DFPHelper
import com.taltator.addapptr.internal.ad.networkhelpers.GoogleHelper
import com.taltator.addapptr.internal.module.ChildNetworkStopList

class DFPAppOpen : AppOpenAd() {
    private var timeWhenLoadedAppOpenAds: Long = 0
    private var appOpenAd: com.google.android.gms.ads.appopen.AppOpenAd? = null

    private fun createAppOpenAdLoadCallback() = object : com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            notifyListenerThatAdFailedToLoad(loadAdError.message)
            super.onAdFailedToLoad(loadAdError)
        }

        override fun onAdLoaded(openAd: com.google.android.gms.ads.appopen.AppOpenAd) {
            super.onAdLoaded(openAd)
            // State is stored and timestamped before notifying the listener, so a listener
            // reacting to the load sees a ready ad.
            this@DFPAppOpen.appOpenAd = openAd
            this@DFPAppOpen.appOpenAd?.fullScreenContentCallback = createFullScreenContentCallback()
            timeWhenLoadedAppOpenAds = System.currentTimeMillis()
            notifyListenerThatAdWasLoaded()
            // Revenue is valueMicros divided by 1000 and forwarded with currency and mapped
            // precision as a network impression.
            this@DFPAppOpen.appOpenAd?.onPaidEventListener = OnPaidEventListener { valueAdapter ->
                val revenue: Double = valueAdapter.valueMicros.toDouble() / 1000
                val currencyCode: String = valueAdapter.currencyCode
                val precision = GoogleHelper.aatKitPrecisionFrom(valueAdapter.precisionType)
                notifyListenerNetworkImpression(AATKitNetworkImpression(revenue, currencyCode, precision))
            }
        }
    }

    private fun createFullScreenContentCallback() = object : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            notifyListenerThatAdFailedToLoad(adError.message)
        }

        override fun onAdShowedFullScreenContent() {
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
        }

        override fun onAdDismissedFullScreenContent() {
            fallbackNotifyListenerThatAdWasDismissed()
        }

        override fun onAdClicked() {
            notifyListenerThatAdWasClicked()
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String, gpid: String?): Boolean {
        // The key is first passed through DFPHelper.addChildAccountIdToKey, and the colon split is
        // applied to its result: the segment after the first colon is used, or the whole string if
        // there is none.
        val parsedKeyValue: Array<String> = DFPHelper.addChildAccountIdToKey(adId).split(":").toTypedArray()
        val networkKeyValue = if (parsedKeyValue.size >= 2) {
            parsedKeyValue[1]
        } else {
            parsedKeyValue[0]
        }

        MobileAds.initialize(this.activity)
        MobileAds.setAppMuted(isMuteVideoAds)
        // Built from the current global configuration, so only the child-directed tag is replaced.
        val requestConfiguration =
            MobileAds.getRequestConfiguration()
                .toBuilder()
                .setTagForChildDirectedTreatment(
                    if (ChildNetworkStopList.isChildDirected) {
                        RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                    } else {
                        RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
                    }
                )
                .build()
        MobileAds.setRequestConfiguration(requestConfiguration)

        // No consent extras or waterfall id are added in this class; the request comes entirely
        // from DFPHelper.
        val request = DFPHelper.getAdRequest(targetingInformation, getDfpBiddingTargeting())
        com.google.android.gms.ads.appopen.AppOpenAd.load(
            this.activity,
            networkKeyValue,
            request,
            createAppOpenAdLoadCallback()
        )

        // Returns true once the load is started; the outcome is reported through the load
        // callback.
        return true
    }

    override fun showInternal(): Boolean {
        // Ads older than four hours (14,400,000 ms) are not shown and this returns false.
        if (appOpenAd != null && System.currentTimeMillis() - timeWhenLoadedAppOpenAds < ONE_HOUR * 4) {
            appOpenAd?.show(activity)
            return true
        } else {
            return false
        }
    }

    override fun unloadInternal() {
        // Detaching the callback keeps a discarded ad from reaching the listener; the timestamp
        // reset marks nothing as loaded.
        appOpenAd?.fullScreenContentCallback = null
        appOpenAd = null
        timeWhenLoadedAppOpenAds = 0
    }

    override fun getAdditionalInfo(): String? =
        appOpenAd?.let { "responseId:${it.responseInfo.responseId}" }

    companion object {
        private const val ONE_HOUR = 1000 * 60 * 60
    }
}
