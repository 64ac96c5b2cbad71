/*
 * Builds Mintegral SDK objects for a bid ad and starts loading them from the ad's markup. The
 * container-based render makes either a native handler or a banner view that it adds to the
 * container. The context-based render makes either a rewarded or an interstitial handler. Both
 * work out the creative type the same way, wire a controller object in as the SDK listener and
 * hand that controller out before the load starts. Each load then runs in a coroutine on the IO
 * dispatcher.
 */
package com.valtator.render

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.core.Ad2
import com.valtator.render.BannerRenderer
import app.core.CreativeType
import app.core.Installer
import app.core.MintegralInterstitialRenderer
import app.core.MintegralRewardedRenderer
import app.core.RenderErrors
import app.core.createRenderError
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Renderer implementation for Mintegral banner, native, interstitial and rewarded video ads.
 */
public object MintegralRenderer : Renderer, Renderer.ContextRenderer {
    override fun <T> render(ad: Ad2, container: ViewGroup, listener: T) where
            T : Renderer.RenderListener, T : RenderErrors.Listener {
        try {
            // The rewarded flag is checked first, so it wins over any type. For example, type
            // "video" with is_rewarded "true" gives Rewarded. String.toBoolean accepts only
            // "true", in any letter case. A missing flag or an unknown type falls through, so the
            // type decides or the default is Static.
            val type = when {
                ad.renderInfo().get("is_rewarded")?.toBoolean() == true -> CreativeType.Rewarded
                ad.type() == "static" -> CreativeType.Static
                ad.type() == "video" -> CreativeType.Video
                ad.type() == "native" -> CreativeType.Native
                else -> CreativeType.Static
            }


            // Only Native takes the native path. Static, Video and Rewarded all become banners in
            // this method.
            when (type) {
                CreativeType.Native -> {
                    val nativeAdProperties = MBBidNativeHandler.getNativeProperties(
                        ad.renderInfo().get("placement"),
                        ad.renderInfo().get("adUnitId")
                    )
                    val nativeAdHandler = MBBidNativeHandler(nativeAdProperties,container.context)

                    // The controller becomes the handler's ad listener and is reported to the
                    // caller before bidLoad starts, so load callbacks reach an object the caller
                    // already holds.
                    val mintegralController = MintegralNativeAdController(ad, nativeAdHandler) {
                        MintegralNativeAdController.MintegralViewBinder { false }
                    }

                    nativeAdHandler.setAdListener(mintegralController)
                    listener.onAdRendered(mintegralController)

                    // Each call launches in a new MainScope on Dispatchers.IO, so render returns
                    // before loading finishes.
                    MainScope().launch(Dispatchers.IO) {
                        nativeAdHandler.bidLoad(ad.markup())
                    }
                }
                else -> {
                    val mBBannerView = MBBannerView(container.context)
                    mBBannerView.setRefreshTime(0)
                    val bannerRenderer = BannerRenderer(ad,container,mBBannerView)
                    // Mintegral banner size type chosen from the ad height
                    mBBannerView.init(BannerSize(
                        when (ad.height()) {
                            // Heights 50, 90 and 250 pick size types 4, 1 and 2. Any other height,
                            // such as 100, picks 5. The ad's own width and height are passed
                            // through unchanged.
                            50 -> 4
                            90 -> 1
                            250 -> 2
                            else -> 5
                        }, ad.width(), ad.height()
                    ), ad.renderInfo().get("placement"),
                        ad.renderInfo().get("adUnitId")
                    )


                    mBBannerView.setBannerAdListener(bannerRenderer)

                    // Add the view to your container view hierarchy
                    container.addView(mBBannerView,ViewGroup.LayoutParams(MATCH_PARENT,MATCH_PARENT))
                    // The listener hears about the banner only after the view has been
                    // initialised, wired and attached to the container.
                    listener.onAdRendered(bannerRenderer)
                    MainScope().launch(Dispatchers.IO) {
                        mBBannerView.loadFromBid(ad.markup())
                    }
                }
            }
        }
        catch (t: Throwable) {
            // Throwables from creating or wiring the SDK objects end up here as a render error
            // tagged with the ad's network. Failures inside the launched load are thrown in the
            // coroutine and never reach this catch.
            listener.onError(createRenderError(ad.network(),t))
        }
    }

    override fun render(ad: Ad2, context: Context): AdController? {
        val type = when {
            ad.renderInfo().get("is_rewarded")?.toBoolean() == true -> CreativeType.Rewarded
            ad.type() == "static" -> CreativeType.Static
            ad.type() == "video" -> CreativeType.Video
            ad.type() == "native" -> CreativeType.Native
            else -> CreativeType.Static
        }

        // Only Rewarded gets a rewarded handler. Every other type, Native included, gets an
        // interstitial handler.
        when (type) {
            CreativeType.Rewarded -> {
                val rewardedHandler = MBBidRewardVideoHandler(
                    context,
                    ad.renderInfo().get("placement"),
                    ad.renderInfo().get("adUnitId")
                )
                val controller = MintegralRewardedRenderer(ad, rewardedHandler)
                rewardedHandler.playVideoMute(1)
                rewardedHandler.setRewardVideoListener(controller)
                MainScope().launch(Dispatchers.IO) {
                    rewardedHandler.loadFromBid(ad.markup())
                }
                return controller
            }
            else -> {
                val interstitialHandler = MBBidNewInterstitialHandler(context,ad.renderInfo().get("placement"),ad.renderInfo().get("adUnitId"))
                val mintegralInterstitial = MintegralInterstitialRenderer(ad, interstitialHandler)
                interstitialHandler.setInterstitialVideoListener(mintegralInterstitial)
                interstitialHandler.playVideoMute(1)
                MainScope().launch(Dispatchers.IO) {
                    interstitialHandler.loadFromBid(ad.markup())
                }
                return mintegralInterstitial
            }
        }
    }

    /**
     * Registers MintegralRenderer as the renderer for the "mintegral" network.
     */
    public class Factory : Installer {
        /**
         * Registers this single object under the "mintegral" key in both Renderer.renderers and
         * Renderer.controllers, covering the container-based and context-based entry points.
         */
        override fun install() {
            Renderer.renderers["mintegral"] = MintegralRenderer
            Renderer.controllers["mintegral"] = MintegralRenderer
        }
    }
}
