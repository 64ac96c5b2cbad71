/*
 * Forwards an InMobi banner's listener callbacks as AdController events, tracking clicks and
 * impressions on the NimbusAd first. A load failure reports the converted status and then tears
 * down. load() is that teardown: it dispatches DESTROYED, then destroys the container when it is a
 * ViewContainer, then destroys the banner. It returns early once state is DESTROYED.
 */
package com.valtator.render

import android.view.View
import android.view.ViewGroup
import app.core.NimbusAd
import app.core.RenderState
import app.core.ViewContainer
import app.core.toRenderError
import app.core.trackEvent
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

/**
 * Renders an [InMobiBanner] for a [NimbusAd]. Set [listener] as the listener of the banner.
 * */
public class InMobiBannerRenderer(
    public val ad: NimbusAd,
    private val container: ViewGroup,
    private val banner: InMobiBanner,
) : AdController() {

    /**
     * The container is exposed only when it is a ViewContainer; otherwise the banner itself is the
     * view.
     */
    public override val view: View = container as? ViewContainer ?: banner

    public val listener: BannerAdEventListener = object : BannerAdEventListener() {
        public override fun onAdClicked(banner: InMobiBanner, clickParams: Map<Any?, Any?>?) {
            ad.trackEvent(VideoEvent.CLICKED)
            dispatchEvent(VideoEvent.CLICKED)
        }

        public override fun onAdImpression(banner: InMobiBanner) {
            ad.trackEvent(VideoEvent.IMPRESSION)
            dispatchEvent(VideoEvent.IMPRESSION)
        }

        public override fun onAdLoadFailed(banner: InMobiBanner, inMobiAdRequestStatus: InMobiAdRequestStatus) {
            reportError(inMobiAdRequestStatus.toRenderError())
            load()
        }

        public override fun onAdLoadSucceeded(banner: InMobiBanner, info: AdMetaInfo) {
            // A load success that arrives after teardown is ignored rather than reported as
            // LOADED.
            when(state) {
                RenderState.DESTROYED -> return
                else -> dispatchEvent(VideoEvent.LOADED)
            }
        }
    }

    public override fun load() {
        if (state == RenderState.DESTROYED) return
        // Listeners hear DESTROYED before the views are destroyed.
        dispatchEvent(VideoEvent.DESTROYED)
        (container as? ViewContainer)?.destroy()
        banner.destroy()
    }
}
