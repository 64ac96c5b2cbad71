/*
 * Renders Audience Network ads for Ad2 records under the "facebook" key. One path draws native or
 * banner ads into a given container. The other loads interstitial or rewarded ads for full-screen
 * display and returns a controller. Both paths start SDK initialization if needed and pick a
 * format from the is_rewarded extra and the ad type. They then build the matching SDK ad, hand its
 * listener object to the caller, and load with the ad's bid token. install places the one instance
 * in both renderer maps, and banner sizes come from toAdSize.
 */
package com.valtator.render

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.core.Ad2
import app.core.AdFormat
import app.core.FacebookBannerListener
import app.core.FacebookFullScreenListener
import app.core.Installable
import app.core.RenderError
import app.core.log
import app.core.rendererScope
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.CacheFlag
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdView
import com.facebook.ads.RewardedVideoAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FANAdRenderer : Renderer, Renderer.ContextRenderer, Installable {

    override fun install() {
        // Registering the same instance in both maps lets a FACEBOOK lookup on either the
        // container path or the context path reach this class.
        Renderer.renderers[FACEBOOK] = this
        Renderer.contextRenderers[FACEBOOK] = this
    }

    override fun <T> render(ad: Ad2, container: ViewGroup, listener: T) where T : Renderer.RenderListener, T : RenderError.Listener {
        // Initialization is only started here; nothing waits for it or checks its result before
        // the SDK ad object is built and loaded.
        if (!AudienceNetworkAds.isInitialized(container.context)) {
            AudienceNetworkAds.initialize(container.context)
        }
        try {
            // A null extra gives false, and only a case-insensitive "true" gives true. For
            // example, is_rewarded "TRUE" with type "native" becomes Rewarded, and an unknown type
            // becomes Static.
            when(ad.extras["is_rewarded"].toBoolean().let { isRewarded ->
                when {
                    isRewarded -> AdFormat.Rewarded
                    ad.type == "static" -> AdFormat.Static
                    ad.type == "video" -> AdFormat.Video
                    ad.type == "native" -> AdFormat.Native
                    else -> AdFormat.Static
                }
            }) {
                AdFormat.Native -> {
                    // The native ad is created before its callback, so the callback can compare
                    // the loaded ad against it. The callback adds a full-size NativeAdView and
                    // returns true only when both match and the SDK reports it loaded; otherwise
                    // it returns false and the container is untouched.
                    val nativeAd = NativeAd(container.context, ad.placementId)
                    val nativeListener = FacebookRenderer(ad, FacebookRenderer.NativeRenderer { loadedAd ->
                        val rendered = if (nativeAd == loadedAd && nativeAd.isAdLoaded) container else null
                        val view = rendered?.let { c ->
                            NativeAdView.render(c.context, nativeAd).also { v ->
                                this.view = v
                                c.addView(v, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                            }
                        }
                        view != null
                    })
                    // The caller holds the listener before the load begins, and the same object is
                    // then passed to the load config.
                    listener.onAdCreated(nativeListener)
                    nativeAd.loadAd(nativeAd
                        .buildLoadAdConfig()
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.NONE)
                        .withBid(ad.token)
                        .withAdListener(nativeListener)
                        .build())
                }
                AdFormat.Static -> {
                    // The banner is added to the container, filling it, before loading. Its size
                    // comes from toAdSize.
                    val view = com.facebook.ads.AdView(container.context, ad.placementId, ad.toAdSize())
                    container.addView(view, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                    val bannerListener = FacebookBannerListener(ad, container, view)
                    listener.onAdCreated(bannerListener)
                    view.loadAd(view.buildLoadAdConfig().withAdListener(bannerListener).withBid(ad.token).build())
                }
                else -> listener.onError(RenderError(RenderError.ErrorCode.RENDERER_ERROR, "Facebook ad not supported by this renderer", null))
            }
        } catch (e: Exception) {
            // Building, adding or loading failures become RENDERER_ERROR. Video and Rewarded
            // formats do not throw but reach the unsupported-format error above.
            listener.onError(RenderError(RenderError.ErrorCode.RENDERER_ERROR, "Error loading Facebook Ad", e))
        }
    }

    /**
     * Returns the listener as the controller immediately while the load runs on an IO coroutine.
     * The result is null for Native or when anything throws before the return.
     */
    override fun render(ad: Ad2, context: Context): AdController? {
        return try {
            if (!AudienceNetworkAds.isInitialized(context)) {
                AudienceNetworkAds.initialize(context)
            }
            when(ad.extras["is_rewarded"].toBoolean().let { isRewarded ->
                when {
                    isRewarded -> AdFormat.Rewarded
                    ad.type == "static" -> AdFormat.Static
                    ad.type == "video" -> AdFormat.Video
                    ad.type == "native" -> AdFormat.Native
                    else -> AdFormat.Static
                }
            }) {
                AdFormat.Static,
                AdFormat.Video -> {
                    // Static and Video both become an interstitial that caches all media.
                    val ad2 = com.facebook.ads.InterstitialAd(context, ad.placementId)
                    val fullscreenAdListener = FacebookFullScreenListener(ad, ad2)
                    rendererScope.launch(Dispatchers.IO) {
                        ad2.loadAd(
                            ad2
                                .buildLoadAdConfig()
                                .withCacheFlags(CacheFlag.ALL)
                                .withBid(ad.token)
                                .withAdListener(fullscreenAdListener)
                                .build()
                        )
                    }
                    fullscreenAdListener
                }
                AdFormat.Rewarded -> {
                    // Unlike the interstitial, the rewarded load sets no cache flags.
                    val ad2 = RewardedVideoAd(context, ad.placementId)
                    val fullscreenAdListener = FacebookFullScreenListener(ad, ad2)
                    rendererScope.launch(Dispatchers.IO) {
                        ad2.loadAd(
                            ad2
                                .buildLoadAdConfig()
                                .withBid(ad.token)
                                .withAdListener(fullscreenAdListener)
                                .build()
                        )
                    }
                    fullscreenAdListener
                }
                else -> null
            }
        } catch (ex: Throwable) {
            // Here failures are only logged with the stack trace, and the caller sees a null
            // controller.
            log(Log.WARN, "Error loading Facebook Ad\n" + Log.getStackTraceString(ex))
            null
        }
    }

    internal interface Delegate

    internal companion object {

        const val FACEBOOK = "facebook"

        val delegate: Delegate?
            get() = null

        /**
         * Heights 90, 50 and 250 map to fixed SDK sizes, and any other height gives null. For
         * height 50, a placement id listed in legacyBannerPlacementIds selects BANNER_320_50
         * instead of BANNER_HEIGHT_50.
         */
        fun Ad2.toAdSize(): AdSize? {
            return when(height) {
                90 -> AdSize.BANNER_HEIGHT_90
                50 -> if (isLegacyBannerPlacement()) AdSize.BANNER_320_50 else AdSize.BANNER_HEIGHT_50
                250 -> AdSize.RECTANGLE_HEIGHT_250
                else -> null
            }
        }

        /**
         * Starts empty, so every 50-high banner uses BANNER_HEIGHT_50 until this is assigned.
         * Being on the companion, one assignment affects all later renders.
         */
        var legacyBannerPlacementIds: Collection<String> = emptyList()
        fun Ad2.isLegacyBannerPlacement() = placementId in legacyBannerPlacementIds
    }
}
