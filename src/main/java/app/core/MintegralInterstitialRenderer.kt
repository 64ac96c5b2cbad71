/*
 * Connects an MBridge bid interstitial handler to AdController. SDK listener callbacks are
 * reported for the ad and dispatched again as VideoEvents. The ad is shown only after attachment
 * and once the controller state is READY. LOADED is sent once both the campaign and its resources
 * have loaded. Close, failed resource load and failed show all go to load().
 */
package app.core

import com.valtator.render.AdController
import com.valtator.render.VideoEvent
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

class MintegralInterstitialRenderer(
    private val ad: Ad2,
    private val handler: MBBidNewInterstitialHandler,
) : AdController(), NewInterstitialListener {

    /**
     * Set by the two load-success callbacks. Whichever of them arrives second sends LOADED, so
     * their order does not matter.
     */
    private var campaignLoaded = false
    private var resourceLoaded = false

    init {
        // Starts hidden, so a load callback cannot show the ad before onAttached runs.
        visible = false
    }

    /**
     * Called from attach and from both load successes, because any one of them may be the last
     * condition to become true.
     */
    private fun showIfReady() {
        if (visible && state == RenderState.READY) {
            handler.showFromBid()
        }
    }

    override fun onAttached() {
        visible = true
        showIfReady()
    }

    override fun onAdClicked(ids: MBridgeIds?) {
        report(ad, VideoEvent.CLICKED)
        dispatchEvent(VideoEvent.CLICKED)
    }

    override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
        load()
    }

    /**
     * A close that carries a reward also reports COMPLETED, then takes the same load() path as a
     * plain close.
     */
    override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
        report(ad, VideoEvent.COMPLETED)
        dispatchEvent(VideoEvent.COMPLETED)
        load()
    }

    override fun onAdShow(ids: MBridgeIds?) {
        report(ad, VideoEvent.IMPRESSION)
        dispatchEvent(VideoEvent.IMPRESSION)
    }

    override fun onEndcardShow(ids: MBridgeIds?) = Unit

    override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
        campaignLoaded = true

        if (resourceLoaded) {
            dispatchEvent(VideoEvent.LOADED)
        }
        showIfReady()
    }

    override fun onResourceLoadFail(ids: MBridgeIds?, message: String?) {
        reportError(
            RenderError(
                RenderError.ErrorCode.CONTROLLER_ERROR,
                "Error loading interstitial ad - ${message ?: "unknown error"}",
                null
            )
        )
        load()
    }

    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        resourceLoaded = true

        if (campaignLoaded) dispatchEvent(VideoEvent.LOADED)
        showIfReady()
    }

    override fun onShowFail(ids: MBridgeIds?, message: String?) {
        reportError(
            RenderError(
                RenderError.ErrorCode.CONTROLLER_ERROR,
                "Error showing interstitial ad - ${message ?: "unknown error"}",
                null
            )
        )
        load()
    }

    override fun onVideoComplete(ids: MBridgeIds?) = Unit

    /**
     * Returns at once if already destroyed. Otherwise it sends DESTROYED and detaches this
     * listener from the handler.
     */
    override fun load() {
        if (state == RenderState.DESTROYED) return
        dispatchEvent(VideoEvent.DESTROYED)
        handler.setInterstitialVideoListener(null)
    }

}
