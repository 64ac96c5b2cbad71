/*
 * Builds Moloco ad controllers in two ways. The Context path returns a full-screen controller,
 * either rewarded or interstitial, and returns null if building it throws. The container path
 * either creates a native controller that is filled in later by the native-ad callback, or loads a
 * banner view into the container. Both paths choose the type from the is_rewarded extra first and
 * then from the type string. Factory registers the same object under molocosdk in both renderer
 * maps.
 */
package com.valtator.render

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import app.core.Ad
import app.core.Installer
import app.core.Logger
import app.core.MolocoBannerController
import app.core.RenderError
import app.core.RenderType
import app.core.createLoadError
import app.core.loadBanner
import app.core.mediationInfo
import app.core.toNativeAssets
import com.valtator.request.createRequest
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object MolocoRenderer : Renderer, Renderer.ContextRenderer {
    override fun render(ad: Ad, context: Context): AdController? = try {
        val type = when {
            // is_rewarded takes precedence over the type string, so an extra of "true" with type
            // "native" still gives Rewarded. A missing extra reads as false, and an unknown type
            // falls back to Static.
            ad.extras()["is_rewarded"].toBoolean() -> RenderType.Rewarded
            ad.type() == "static" -> RenderType.Static
            ad.type() == "video" -> RenderType.Video
            ad.type() == "native" -> RenderType.Native
            else -> RenderType.Static
        }
        // Only Rewarded creates a rewarded interstitial, while Static, Video and Native all create
        // a plain interstitial. Each lambda takes the ad unit id and a result callback, so the
        // controller decides when creation runs.
        when (type) {
            RenderType.Rewarded -> MolocoFullScreenAdController(ad) { adUnitId: String, callback: (RewardedInterstitialAd?, MolocoAdError.AdCreateError?) -> Unit ->
                Moloco.createRewardedInterstitial(mediationInfo, adUnitId, null) { rewardedAd, error -> callback(rewardedAd, error) }
            }
            else -> MolocoFullScreenAdController(ad) { adUnitId: String, callback: (InterstitialAd?, MolocoAdError.AdCreateError?) -> Unit ->
                Moloco.createInterstitial(mediationInfo, adUnitId, null) { interstitialAd, error -> callback(interstitialAd, error) }
            }
        }
    } catch (e: Throwable) {
        // Any exception thrown while building the controller is logged here and becomes a null
        // result instead of propagating.
        Logger.log(Log.WARN, "Error loading Moloco Ad: " + e.localizedMessage)
        null
    }

    override fun <T> render(ad: Ad, container: ViewGroup, listener: T) where T : Renderer.RenderListener, T : RenderError.ErrorListener {
        val type = when {
            ad.extras()["is_rewarded"].toBoolean() -> RenderType.Rewarded
            ad.type() == "static" -> RenderType.Static
            ad.type() == "video" -> RenderType.Video
            ad.type() == "native" -> RenderType.Native
            else -> RenderType.Static
        }
        // In this path, Rewarded, Static and Video all go to the banner branch, and only Native is
        // handled separately.
        when (type) {
            RenderType.Native -> try {
                val controller = MolocoNativeAdController(ad, MolocoNativeAdController.NativeViewBinder {
                    // Assets are converted, but the binder reports that nothing was rendered
                    val assets = nativeAd?.assets
                    if (assets != null) {
                        assets.toNativeAssets()
                    }
                    false
                })

                // The listener receives the controller before the native ad exists. Creation
                // finishes later, when onNativeAdCreated receives either the ad or the error.
                listener.onRender(controller)
                Moloco.createNativeAd(mediationInfo, ad.createRequest(), null) { nativeAd, error ->
                    controller.onNativeAdCreated(nativeAd, error)
                }
            } catch (e: Throwable) {
                listener.onError(createLoadError(ad.placementId(), e))
            }

            else -> MainScope().launch(Dispatchers.Main) {
                // This code runs in a coroutine on the main dispatcher, after render has already
                // returned. For that reason, failures are sent to the listener instead of being
                // thrown to the caller.
                try {
                    val markup = ad.markup()
                    val request = ad.createRequest()
                    val bannerView = Moloco.loadBanner(request)
                    // The banner view is attached to the container before its controller is
                    // created and reported.
                    container.addView(bannerView)
                    MolocoBannerController(ad, container, bannerView).also {
                        listener.onRender(it)
                        // Loading starts only after the listener already holds the controller, and
                        // the controller is passed to load as its callback target.
                        bannerView.load(markup, it)
                    }
                } catch (e: Throwable) {
                    listener.onError(createLoadError(ad.placementId(), e))
                }
            }
        }
    }

    class Factory : Installer {
        override fun install() {
            // The same object is registered under the same key for both the view path and the
            // context path.
            Renderer.renderers["molocosdk"] = MolocoRenderer
            Renderer.contextRenderers["molocosdk"] = MolocoRenderer
        }
    }
}
