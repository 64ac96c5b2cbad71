/*
 * Serves Mintegral splash ads through the AppOpenAd base class. loadInternal initializes the SDK
 * and extracts placement and unit ids, then creates a splash handler, attaches load and show
 * listeners and preloads. The listeners map SDK events onto the base class's notify methods,
 * showInternal shows only when the handler reports ready, and pause, resume and unload forward
 * lifecycle calls to the handler.
 */
package com.taltator.addapptr.internal.ad.appopen

import android.app.Activity
import com.taltator.addapptr.internal.ad.AppOpenAd
import com.taltator.addapptr.internal.ad.networkhelpers.MintegralHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds

class MintegralAppOpen : AppOpenAd() {
    private var mbSplashHandler: MBSplashHandler? = null

    private fun createSplashLoadListener() = object : MBSplashLoadListener {
        override fun onLoadFailed(ids: MBridgeIds?, message: String?, code: Int) {
            notifyListenerThatAdFailedToLoad(message)
        }

        override fun onLoadSuccessed(ids: MBridgeIds?, code: Int) {
            notifyListenerThatAdWasLoaded()
        }

        override fun isSupportZoomOut(ids: MBridgeIds?, supported: Boolean) {
            // NO OP
        }
    }

    private fun createSplshShowListener() = object : MBSplashShowListener {
        override fun onDismiss(ids: MBridgeIds?, code: Int) {
            fallbackNotifyListenerThatAdWasDismissed()
        }

        override fun onShowFailed(ids: MBridgeIds?, message: String?) {
            notifyListenerThatAdFailedToLoad(message)
        }

        override fun onAdClicked(ids: MBridgeIds?) {
            notifyListenerThatAdWasClicked()
        }

        override fun onShowSuccessed(ids: MBridgeIds?) {
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
        }

        override fun onAdTick(ids: MBridgeIds?, tick: Long) {
            // NO OP
        }

        override fun onZoomOutPlayStart(ids: MBridgeIds?) {
            // NO OP
        }

        override fun onZoomOutPlayFinish(ids: MBridgeIds?) {
            // NO OP
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String, gpid: String?): Boolean {
        // An Error result reports the failure to the listener and returns false without creating a
        // handler.
        when (val parameters = MintegralHelper.initAndExtractMintegralValues(this.activity.application, adId)) {
            is ActionResult.Error<*> -> {
                notifyListenerThatAdFailedToLoad(parameters.message)
                return false
            }
            is ActionResult.Success<*> -> {
                mbSplashHandler = MBSplashHandler(parameters.value.placementId, parameters.value.unitId)
                // Listeners are attached before preLoad so the load result cannot be missed.
                mbSplashHandler?.setSplashLoadListener(createSplashLoadListener())
                mbSplashHandler?.setSplashShowListener(createSplshShowListener())
                mbSplashHandler?.preLoad()
                return true
            }
        }
    }

    override fun showInternal(): Boolean {
        // Showing is refused until the handler reports isReady, which returns false instead of
        // calling show.
        return if (mbSplashHandler != null && mbSplashHandler?.isReady == true) {
            mbSplashHandler?.show(activity)
            true
        } else {
            false
        }
    }

    public override fun unloadInternal() {
        // The handler is destroyed and dropped, so a later show returns false until the next load.
        mbSplashHandler?.onDestroy()
        mbSplashHandler = null
    }

    override fun pause() {
        super.pause()
        // Forwarded after the base class pause so the handler tracks the host's lifecycle.
        mbSplashHandler?.onPause()
    }

    override fun resume(activity: Activity) {
        super.resume(activity)
        // Forwarded after the base class resume with the new activity.
        mbSplashHandler?.onResume()
    }

    override fun getAdditionalInfo(): String? {
        // Null when no handler exists; otherwise reports the handler's creative id.
        return mbSplashHandler?.let { "creativeId:${it.creativeIdWithUnitId}" }
    }
}
