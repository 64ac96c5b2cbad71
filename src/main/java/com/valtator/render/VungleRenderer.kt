/*
 * Builds Vungle ad controllers. The Context path creates a rewarded or interstitial full-screen ad
 * and returns null on failure. The container path either creates a native ad with its controller
 * acting as ad listener, or creates a banner view sized from the ad's dimensions. In the container
 * path, the listener receives the controller before load is called, and blank markup is passed to
 * load as null. Factory registers the object under vungle for both paths.
 */
package com.valtator.render

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import app.core.Ad
import app.core.Installer
import app.core.Logger
import app.core.RenderError
import app.core.RenderType
import com.valtator.render.VungleBannerController
import com.valtator.render.VungleFullscreenController
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.InterstitialAd
import com.vungle.ads.NativeAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleBannerView

object VungleRenderer : Renderer, Renderer.ContextRenderer {

    override fun render(ad: Ad, context: Context): AdController? = try {
        val type = when {
            ad.extras()["is_rewarded"].toBoolean() -> RenderType.Rewarded
            ad.type() == "static" -> RenderType.Static
            ad.type() == "video" -> RenderType.Video
            ad.type() == "native" -> RenderType.Native
            else -> RenderType.Static
        }

        // Only Rewarded creates a RewardedAd, and every other type creates an InterstitialAd. A
        // null placement id throws here and leads to a null result.
        val vungleAd: BaseFullscreenAd = when (type) {
            RenderType.Rewarded -> RewardedAd(context, ad.placementId()!!)
            else -> InterstitialAd(context, ad.placementId()!!)
        }
        val adMarkup = ad.markup()
        // Markup is passed on as it is in this path, with no blank-to-null conversion.
        VungleFullscreenController(ad, vungleAd, adMarkup)
    } catch (e: Throwable) {
        Logger.log(Log.WARN, "Error loading Vungle Ad: " + e.localizedMessage)
        null
    }

    override fun <T> render(ad: Ad, container: ViewGroup, listener: T) where T : Renderer.RenderListener, T : RenderError.ErrorListener {
        try {
            val type = when {
                ad.extras()["is_rewarded"].toBoolean() -> RenderType.Rewarded
                ad.type() == "static" -> RenderType.Static
                ad.type() == "video" -> RenderType.Video
                ad.type() == "native" -> RenderType.Native
                else -> RenderType.Static
            }

            when (type) {
                RenderType.Native -> {
                    val nativeAd = NativeAd(container.context, ad.placementId()!!)
                    // Reports that no native view was bound
                    val controller = VungleNativeAdController(ad, VungleNativeAdController.ViewBinder { false })
                    // The controller is set as the ad listener before load, so it receives the
                    // load callbacks.
                    nativeAd.adListener = controller
                    listener.onRender(controller)
                    val markup = ad.markup()
                    nativeAd.load(if (markup.isBlank()) null else markup)
                }

                else -> {
                    val placementId = ad.placementId()!!
                    val markup = ad.markup()
                    val loadMarkup = if (markup.isBlank()) null else markup
                    // For example, 320x50 gives BANNER and 300x50 gives BANNER_SHORT. Height 90
                    // gives a leaderboard and height 250 gives MREC, whatever the width. Any other
                    // size, such as 320x100 or 468x50, goes to getAdSizeWithWidthAndHeight.
                    val size = when (ad.height()) {
                        250 -> VungleAdSize.MREC
                        90 -> VungleAdSize.BANNER_LEADERBOARD
                        50 -> when (ad.width()) {
                            300 -> VungleAdSize.BANNER_SHORT
                            320 -> VungleAdSize.BANNER
                            else -> VungleAdSize.getAdSizeWithWidthAndHeight(ad.width(), ad.height())
                        }
                        else -> VungleAdSize.getAdSizeWithWidthAndHeight(ad.width(), ad.height())
                    }
                    val adView = VungleBannerView(container.context, placementId, size)
                    val controller = VungleBannerController(ad, container, adView)
                    // The view is attached first, then the listener receives the controller, and
                    // only then does loading start.
                    container.addView(adView)
                    listener.onRender(controller)
                    adView.load(loadMarkup)
                }
            }
        } catch (e: Throwable) {
            // Any exception, including a null placement id, is reported to the listener as a
            // RENDERER_ERROR.
            listener.onError(renderError(ad.placementId(), e))
        }
    }

    /**
     * The message includes the placement id, which may be null.
     */
    fun renderError(placementId: String?, e: Throwable?): RenderError = RenderError(
        RenderError.ErrorCode.RENDERER_ERROR, "Error loading Vungle Ad $placementId", e
    )

    class Factory : Installer {
        override fun install() {
            Renderer.contextRenderers["vungle"] = VungleRenderer
            Renderer.renderers["vungle"] = VungleRenderer
        }
    }
}
