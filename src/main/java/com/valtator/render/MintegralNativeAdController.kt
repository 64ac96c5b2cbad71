/*
 * Shows a Mintegral bid-native ad. As the handler's listener, it takes the first loaded campaign
 * and passes it, with the handler, to a binder from binderLoader. It dispatches LOADED when bind()
 * succeeds. Clicks and impressions are tracked through AdEvents and dispatched as VideoEvents.
 * Each failure becomes a CONTROLLER_ERROR followed by load(), which tears the ad down.
 */
package com.valtator.render

import android.view.View
import android.view.ViewGroup
import app.core.Ad2
import app.core.AdEvents
import app.core.RenderError
import app.core.RenderState
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.NativeListener

public class MintegralNativeAdController(
    private val ad: Ad2,
    private val nativeHandler: MBBidNativeHandler,
    private val binderLoader: (Campaign) -> MintegralViewBinder?,
) : AdController(), NativeListener.NativeAdListener {

    private var currentBinder: MintegralViewBinder? = null

    override fun onAdClick(campaign: Campaign?) {
        AdEvents.trackEvent(ad, VideoEvent.CLICKED)
        dispatchEvent(VideoEvent.CLICKED)
    }

    override fun onAdFramesLoaded(list: List<Frame>?) { }

    override fun onAdLoadError(s: String?) {
        reportError("Error during native ad load - ${s ?: "unknown error"}")
    }

    override fun onAdLoaded(list: List<Campaign>?, index: Int) {
        // Only the first campaign is used and index is ignored; a null or empty list is treated as
        // an error.
        when (val campaign = list?.firstOrNull()) {
            null -> reportError( "No campaigns loaded")
            else -> {
                // The binder gets the handler and campaign before bind(), so the bindingAdapter
                // can read both.
                val binder = binderLoader(campaign)?.apply {
                    nativeHandler = this@MintegralNativeAdController.nativeHandler
                    this.campaign = campaign
                }
                // This is stored before bind() is checked, so the load() reached through
                // reportError also releases this binder.
                currentBinder = binder
                if (binder != null && binder.bind()) {
                    dispatchEvent(VideoEvent.LOADED)
                } else {
                    reportError("Error binding native ad")
                }
            }
        }
    }

    private fun reportError(message: String) {
        reportError(RenderError(RenderError.ErrorCode.CONTROLLER_ERROR, message))
        load()
    }

    override fun onLoggingImpression(index: Int) {
        AdEvents.trackEvent(ad, VideoEvent.IMPRESSION)
        dispatchEvent(VideoEvent.IMPRESSION)
    }

    /**
     * Tears down rather than loads: it dispatches DESTROYED and releases the bid handler and the
     * binder. It does nothing while state is DESTROYED.
     */
    override fun load() {
        if (state == RenderState.DESTROYED) {
            return
        }
        dispatchEvent(VideoEvent.DESTROYED)
        nativeHandler.bidRelease()
        currentBinder?.release()
        currentBinder = null
    }


    public class MintegralViewBinder(private val bindingAdapter: (MintegralViewBinder) -> Boolean) {
        public var nativeHandler: MBBidNativeHandler? = null
        public var adView: View? = null
        public var campaign: Campaign? = null

        public fun bind(): Boolean = bindingAdapter(this)

        /**
         * Clears the references and removes adView from its parent when that parent is a
         * ViewGroup.
         */
        public fun release() {
            nativeHandler = null
            campaign = null
            adView?.let { (it.parent as? ViewGroup)?.removeView(adView) }
            adView = null
        }
    }
}
