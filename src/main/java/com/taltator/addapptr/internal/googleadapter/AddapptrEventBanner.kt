/*
 * Connects a Google Mobile Ads custom-event banner request to an AATKit infeed banner placement.
 * requestBannerAd stores the context and Google listener, builds a config from the server
 * parameter, and initializes the shared AATKitAdmobAdapter. It then maps the requested AdSize to
 * one AATKit BannerSize, creates a placement named for that size and requests an ad. The
 * completion listener reports load or failure to Google, and the placement listener turns AATKit
 * pause and resume into click, leave and close events. onPause and onResume use the stored
 * context, so they do nothing until a request has run.
 */
package com.taltator.addapptr.internal.googleadapter

import android.content.Context
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.BannerConfiguration
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerRequestCompletionListener
import com.taltator.addapptr.BannerRequestError
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.InfeedBannerPlacement
import com.taltator.addapptr.InfeedBannerPlacementListener

internal class AddapptrEventBanner:CustomEventBanner {
    private var context: Context? = null
    private var serverParameter:String? = null
    private var listener: CustomEventBannerListener? = null
    private var bannerPlacement:InfeedBannerPlacement? = null
    /**
     * Assigned only inside requestBannerAd, so reading it before the first request throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var placementName: String
    /**
     * Replaced on every request and emptied by onDestroy.
     */
    private var bannerSizes = mutableListOf<BannerSize>()

    companion object {
        const val EMPTY_JSON = "{}"
    }

    private fun createAATKitListener() = object: InfeedBannerPlacementListener {
        override fun onResumeAfterAd() {
            listener?.onAdClosed()
        }

        // AATKit pausing the app for an ad is reported to Google as a click, then as leaving the
        // application, in that order.
        override fun onPauseForAd() {
            listener?.onAdClicked()
            listener?.onAdLeftApplication()
        }
    }

    // Unknown sizes fall back to the standard 320x53 banner
    private fun getBannerSizes(adSize: AdSize): MutableList<BannerSize> {
        // Every branch returns a list with exactly one size, so bannerSizes.first() in
        // requestBannerAd never meets an empty list.
        return when {
            adSize == AdSize.BANNER -> mutableListOf(BannerSize.Banner320x53)
            adSize == AdSize(320, 50) -> mutableListOf(BannerSize.Banner320x53)
            adSize == AdSize.LEADERBOARD -> mutableListOf(BannerSize.Banner768x90)
            adSize == AdSize.FULL_BANNER -> mutableListOf(BannerSize.Banner468x60)
            adSize == AdSize.MEDIUM_RECTANGLE -> mutableListOf(BannerSize.Banner300x250)
            adSize == AdSize.LARGE_BANNER -> mutableListOf(BannerSize.Banner320x100)
            else -> mutableListOf(BannerSize.Banner320x53)
        }
    }

    private fun onRequestCompleted() = object : BannerRequestCompletionListener {
        override fun onRequestCompleted(bannerPlacementLayout: BannerPlacementLayout?, error: BannerRequestError?) {
            if (bannerPlacementLayout != null) {
                listener?.onAdLoaded(bannerPlacementLayout)
            } else {
                // A null layout counts as a failure with code 1; if error is also null, the
                // message ends with an empty string.
                listener?.onAdFailedToLoad(AdError(1, "AATKit couldn't load ad. Error message: ${error?.message ?: ""}", "addapptr.com"))
            }
        }
    }

    override fun onDestroy() {
        AATKitAdmobAdapter.destroy()
        bannerSizes.clear()
    }
    override fun onPause() {
        context?.let { AATKitAdmobAdapter.pause(it) }
    }
    override fun onResume() {
        context?.let { AATKitAdmobAdapter.resume(it) }
    }

    override fun requestBannerAd(context: Context, listener: CustomEventBannerListener, serverParameter: String?, size: AdSize, mediationAdRequest: MediationAdRequest, customEventExtras: Bundle?) {
        this.context = context
        this.serverParameter = serverParameter
        this.listener = listener

        val adapter = AATKitAdmobAdapter
        // A null server parameter becomes "{}" before the config is built.
        val configJson = adapter.createConfigJson(this.serverParameter ?: EMPTY_JSON)
        adapter.initializeIfNeeded(configJson, context)

        val bannerConfiguration = BannerConfiguration()

        bannerSizes = getBannerSizes(size)
        // The placement name is looked up by the single size chosen above.
        this.placementName = adapter.getPlacementName(configJson, bannerSizes.first())

        bannerPlacement = AATKit.createInfeedBannerPlacement(placementName, bannerConfiguration)
        bannerPlacement?.listener = createAATKitListener()

        val bannerRequest = BannerRequest(null)
        bannerRequest.setBannerSizes(bannerSizes.toSet())
        // The result arrives later through the BannerRequestCompletionListener, not through the
        // placement listener.
        bannerPlacement?.requestAd(bannerRequest, onRequestCompleted())
    }
}
