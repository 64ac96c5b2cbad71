/*
 * Connects Google custom-event native requests to an AATKit native ad placement. requestNativeAd
 * initializes AATKitAdmobAdapter from the server parameter (or "{}"). It creates a placement named
 * for PlacementSize.Native, attaches a listener that holds the context's Resources, reloads, and
 * then stores the Google listener. When AATKit reports an ad, the placement's native ad is wrapped
 * in AddapptrNativeAdMapper and passed to Google. The lifecycle overrides are empty.
 */
package com.taltator.addapptr.internal.googleadapter

import android.content.Context
import android.content.res.Resources
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.NativeMediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventNative
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.NativeAdPlacement
import com.taltator.addapptr.NativePlacementListener
import com.taltator.addapptr.PlacementSize

internal class AddapptrEventNativeAd:CustomEventNative {
    private var placement:NativeAdPlacement? = null
    private var listener:CustomEventNativeListener? = null

    companion object {
        const val EMPTY_JSON = "{}"
    }

    private fun createAATKitListener(resources: Resources) = object: NativePlacementListener {
        override fun onHaveAd() {
            // If the placement is gone or getNativeAd() returns null at this point, Google gets
            // neither a load nor a failure callback.
            placement?.let { nativePlacement ->
                nativePlacement.getNativeAd()?.let { nativeAd ->
                    listener?.onAdLoaded(AddapptrNativeAdMapper(nativePlacement, nativeAd, resources))
                }
            }
        }
        override fun onNoAd() {
            listener?.onAdFailedToLoad(AdError(1, "AATKit couldn't load ad", "addapptr.com"))
        }
        override fun onResumeAfterAd() {
            listener?.onAdClosed()
        }
        override fun onPauseForAd() {
            listener?.onAdClicked()
            listener?.onAdLeftApplication()
        }
    }

    /**
     * Left empty: unlike the banner and interstitial, native ads send no lifecycle events to
     * AATKitAdmobAdapter.
     */
    override fun onDestroy() {

    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun requestNativeAd(context: Context, listener: CustomEventNativeListener, serverParameter: String?, nativeMediationAdRequest: NativeMediationAdRequest, customEventExtras: Bundle?) {
        val adapter = AATKitAdmobAdapter
        val configJson = adapter.createConfigJson(serverParameter ?: EMPTY_JSON)
        adapter.initializeIfNeeded(configJson, context)
        placement = AATKit.createNativeAdPlacement(adapter.getPlacementName(configJson, PlacementSize.Native), true)
        this.placement?.listener = createAATKitListener(context.resources)
        this.placement?.reload()
        this.listener = listener
    }
}
