/*
 * Connects a Google custom-event interstitial to an AATKit fullscreen placement.
 * requestInterstitialAd stores the context and listener, builds a config from the server parameter
 * (or "{}"), and initializes AATKitAdmobAdapter. It then creates a placement named for
 * PlacementSize.Fullscreen, attaches a listener and reloads. onHaveAd and onNoAd report the load
 * outcome to Google, and showInterstitial displays the loaded ad. Lifecycle calls go to
 * AATKitAdmobAdapter, and pause and resume need a stored context.
 */
package com.taltator.addapptr.internal.googleadapter

import android.content.Context
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.FullscreenPlacement
import com.taltator.addapptr.FullscreenPlacementListener
import com.taltator.addapptr.PlacementSize

internal class AddapptrEventInterstitial:CustomEventInterstitial {
    private var context:Context? = null
    private var serverParameter:String? = null
    private var listener: CustomEventInterstitialListener? = null
    private var fullscreenPlacement:FullscreenPlacement? = null

    companion object {
        const val EMPTY_JSON = "{}"
    }

    private fun createAATKitListener() = object: FullscreenPlacementListener {
        override fun onHaveAd() {
            listener?.onAdLoaded()
        }
        override fun onNoAd() {
            listener?.onAdFailedToLoad(AdError(1, "AATKit couldn't load ad", "addapptr.com"))
        }
        override fun onResumeAfterAd() {
            listener?.onAdClosed()
        }
        // Opening the ad is reported first, then leaving the application.
        override fun onPauseForAd() {
            listener?.onAdOpened()
            listener?.onAdLeftApplication()
        }

    }

    override fun onDestroy() {
        AATKitAdmobAdapter.destroy()
    }
    override fun onPause() {
        context?.let { AATKitAdmobAdapter.pause(it) }
    }
    override fun onResume() {
        context?.let { AATKitAdmobAdapter.resume(it) }
    }

    override fun requestInterstitialAd(context: Context, listener: CustomEventInterstitialListener, serverParameter: String?, mediationAdRequest: MediationAdRequest, customEventExtras: Bundle?) {
        this.context = context
        this.serverParameter = serverParameter
        this.listener = listener

        val adapter = AATKitAdmobAdapter
        val configJson = adapter.createConfigJson(this.serverParameter ?: EMPTY_JSON)
        adapter.initializeIfNeeded(configJson, context)

        this.fullscreenPlacement = AATKit.createFullscreenPlacement(adapter.getPlacementName(configJson, PlacementSize.Fullscreen))
        // The listener is attached before reload so that load results from the reload reach it.
        this.fullscreenPlacement?.listener = createAATKitListener()
        this.fullscreenPlacement?.reload()
    }

    override fun showInterstitial() {
        // Does nothing before requestInterstitialAd because the placement is still null; the
        // result of show() is not checked.
        fullscreenPlacement?.show()
    }
}
