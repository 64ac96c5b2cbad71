/*
 * Wraps the Google Mobile Ads app-open format behind the AppOpenAd base class. loadInternal
 * applies global MobileAds settings, builds a request from consent and targeting data and starts
 * an asynchronous load. The load callback stores the returned ad, attaches the full-screen and
 * paid-event callbacks and records the load time. showInternal shows the stored ad only while it
 * is younger than four hours, and unloadInternal clears the ad, its callback and the timestamp.
 */
package com.taltator.addapptr.internal.ad.appopen

import android.app.Activity
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.RequestConfiguration
import com.taltator.addapptr.AATKitNetworkImpression
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ConsentImplementation
import com.taltator.addapptr.internal.ad.AppOpenAd
import com.taltator.addapptr.internal.ad.networkhelpers.GoogleHelper
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.TargetingInformation

class AdMobAppOpen : AppOpenAd() {
    /**
     * Epoch millis of the last successful load, reset to 0 on unload; showInternal measures the
     * four-hour limit from it.
     */
    private var timeWhenLoadedAppOpenAds: Long = 0L
    private var appOpenAd: com.google.android.gms.ads.appopen.AppOpenAd? = null

    private fun createAppOpenAdLoadCallback() = object : com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            notifyListenerThatAdFailedToLoad(loadAdError.message)
        }

        override fun onAdLoaded(openAd: com.google.android.gms.ads.appopen.AppOpenAd) {
            super.onAdLoaded(openAd)
            // The ad is stored, given its callback and timestamped before the listener is told, so
            // this state is already in place when the listener reacts to the load.
            this@AdMobAppOpen.appOpenAd = openAd
            this@AdMobAppOpen.appOpenAd?.fullScreenContentCallback = createFullScreenContentCallback()
            timeWhenLoadedAppOpenAds = System.currentTimeMillis()
            notifyListenerThatAdWasLoaded()
            // Each paid event becomes an AATKitNetworkImpression whose revenue is valueMicros
            // divided by 1000, so 2500 becomes 2.5.
            this@AdMobAppOpen.appOpenAd?.onPaidEventListener = OnPaidEventListener { valueAdapter ->
                val revenue: Double = valueAdapter.valueMicros.toDouble() / 1000
                val currencyCode: String = valueAdapter.currencyCode
                val precision = GoogleHelper.aatKitPrecisionFrom(valueAdapter.precisionType)
                notifyListenerNetworkImpression(AATKitNetworkImpression(revenue, currencyCode, precision))
            }
        }
    }

    private fun createFullScreenContentCallback() = object : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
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
        // The segment after the first colon is the unit id: "a:b" and "a:b:c" both load "b", and a
        // key without a colon is used whole.
        val parsedKeyValue = adId.split(":").toTypedArray()
        val networkKeyValue = if (parsedKeyValue.size >= 2) {
            parsedKeyValue[1]
        } else {
            parsedKeyValue[0]
        }
        // Global SDK settings are applied on every load, before the request is built and sent.
        MobileAds.initialize(this.activity)
        MobileAds.setAppMuted(isMuteVideoAds)
        // Starting from the current configuration via toBuilder means only the child-directed tag
        // changes and other global settings are kept.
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

        val request = getAdRequest(targetingInformation, waterfallId)
        com.google.android.gms.ads.appopen.AppOpenAd.load(
            this.activity,
            networkKeyValue,
            request,
            createAppOpenAdLoadCallback()
        )
        // Returns true once the load is started; success or failure arrives later through the load
        // callback.
        return true
    }

    override fun showInternal(): Boolean {
        // The limit is 4 * 3,600,000 = 14,400,000 ms: an ad loaded at time t can be shown at t+3h,
        // but at t+5h this returns false without showing.
        if (appOpenAd != null && System.currentTimeMillis() - timeWhenLoadedAppOpenAds < ONE_HOUR * 4) {
            appOpenAd?.show(activity)
            return true
        } else {
            return false
        }
    }

    override fun unloadInternal() {
        // Detaching the callback first stops a discarded ad from forwarding show, dismiss or click
        // events to the listener.
        appOpenAd?.fullScreenContentCallback = null
        appOpenAd = null
        timeWhenLoadedAppOpenAds = 0
    }

    private fun getAdRequest(targetingInformation: TargetingInformation?, waterfallId: String): AdRequest {
        val builder = AdRequest.Builder()
            .setRequestAgent("gravite")

        val bundle = Bundle()
        val consent = ConsentHelper
        // The two extra flags are added only when consent is required, the consent string is not
        // version 2, and this network's non-IAB consent is WITHHELD.
        if (consent.isConsentRequired && consent.consentStringVersion != ConsentImplementation.ConsentStringVersion.CONSENT_VERSION_2) {
            if (consent.getConsentForNetwork(config.network) == NonIABConsent.WITHHELD) {
                bundle.putString("npa", "1")
                bundle.putInt("rdp", 1)
            }
        }
        // The waterfall id is always sent, so the bundle is attached even when no consent flags
        // were added.
        bundle.putString("placement_req_id", waterfallId)
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)

        // adding additional targeting parameters
        if (null != targetingInformation) {
            val userTargeting = targetingInformation.userTargeting
            if (null != userTargeting) {
                val keywords = userTargeting.keywords
                if (null != keywords) {
                    var i = 0
                    val len = keywords.size
                    while (i < len) {
                        builder.addKeyword(keywords[i])
                        i++
                    }
                }
            }
            // Only the map's values are used: every string in every non-null list is added as a
            // plain keyword and the keys are dropped.
            val map = targetingInformation.keywordTargetingMap
            if (null != map) {
                val mapValues: Collection<List<String>?>? = map.values
                if (null != mapValues) {
                    for (values in mapValues) {
                        if (null != values) {
                            var i1 = 0
                            val len1: Int = values.size
                            while (i1 < len1) {
                                builder.addKeyword(values[i1])
                                i1++
                            }
                        }
                    }
                }
            }
            // Neighboring URLs take precedence; when they are set, contentTargetingUrl is ignored.
            if (null != targetingInformation.multiContentTargetingUrls) {
                builder.setNeighboringContentUrls(targetingInformation.multiContentTargetingUrls!!)
            } else {
                targetingInformation.contentTargetingUrl?.let { builder.setContentUrl(it) }
            }
        }

        return builder.build()
    }

    /**
     * Null until an ad has loaded and again after unload.
     */
    override fun getAdditionalInfo(): String? =
        appOpenAd?.let { "responseId:${it.responseInfo.responseId}" }

    companion object {
        private const val ONE_HOUR = 1000 * 60 * 60
    }
}
