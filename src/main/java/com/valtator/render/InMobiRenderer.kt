/*
 * Renders InMobi ads under the "inmobisdk" key, either into a container or as a full-screen
 * interstitial tied to a context. The container path picks a format from the is_rewarded extra and
 * the ad type. Native loads an InMobiNative whose render callback never draws. Every other format
 * becomes an InMobiBanner sized from the ad and added centered. The context path creates the
 * interstitial on an IO coroutine and returns its renderer at once. Both paths resolve the
 * placement id through RequestUtils and apply the same shared extras and request built from the
 * Ad2.
 */
package com.valtator.render

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.Ad2
import app.core.AdFormat
import app.core.Installable
import app.core.RenderError
import app.core.log
import app.core.rendererScope
import app.core.toInMobiRequest
import app.core.toRenderError
import com.valtator.request.RequestUtils
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.InMobiNative
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

object InMobiRenderer : Renderer, Renderer.ContextRenderer {
    /**
     * The renderer is a single object, so Factory supplies the Installable that puts it into both
     * maps.
     */
    class Factory : Installable {
        override fun install() {
            Renderer.renderers["inmobisdk"] = InMobiRenderer
            Renderer.contextRenderers["inmobisdk"] = InMobiRenderer
        }
    }

    @Suppress("DEPRECATION")
    override fun <T> render(ad: Ad2, container: ViewGroup, listener: T) where T : Renderer.RenderListener, T : RenderError.Listener {
        try {
            // For example, is_rewarded "true" on a native ad gives Rewarded. Rewarded, Static and
            // Video then all fall to the banner branch below.
            when(ad.extras["is_rewarded"].toBoolean().let { isRewarded ->
                when {
                    isRewarded -> AdFormat.Rewarded
                    ad.type == "static" -> AdFormat.Static
                    ad.type == "video" -> AdFormat.Video
                    ad.type == "native" -> AdFormat.Native
                    else -> AdFormat.Static
                }
            }) {
                // When no placement id is found, nothing is loaded and the listener receives
                // onError.
                AdFormat.Native -> RequestUtils.inMobiPlacementId(ad)!!.let { placementId ->
                    val nativeListener = InMobiNativeRenderer(ad, InMobiNativeRenderer.NativeRenderer {
                        // Native ads are not rendered into the container
                        false
                    })

                    InMobiNative(container.context, placementId, nativeListener.listener).apply {
                        // The caller receives the native wrapper before extras are set and the
                        // load runs.
                        listener.onAdCreated(nativeListener)
                        setExtras(RequestUtils.extras())
                        load(ad.toInMobiRequest())
                    }
                }
                else -> RequestUtils.inMobiPlacementId(ad)!!.let { placementId ->
                    InMobiBanner(container.context, placementId).apply {
                        setExtras(RequestUtils.extras())
                        // Width and height are scaled by display density and rounded. For example,
                        // 320x50 at density 2.0 gives 640x100 pixels.
                        layoutParams = FrameLayout.LayoutParams(
                            (ad.width * container.context.resources.displayMetrics.density   ).roundToInt(),
                            (ad.height * container.context.resources.displayMetrics.density   ).roundToInt(),
                            Gravity.CENTER,
                        )
                    }.also(container::addView).also { banner ->
                        InMobiBannerRenderer(ad, container, banner).also(listener::onAdCreated).let {
                            // The banner is added, wrapped and handed to the caller, and given the
                            // wrapper's listener, all before load runs, so load callbacks reach
                            // the wrapper.
                            banner.setListener(it.listener)
                        }
                    }.load(ad.toInMobiRequest())
                }

            }
        } catch (cause: Throwable) {
            // Any throw, including a missing placement id, is reported through toRenderError on
            // the ad's placementId.
            listener.onError(ad.placementId.toRenderError(cause))
        }

    }

    override fun render(ad: Ad2, context: Context): AdController? {
        return try {
            // A missing placement id throws here, before any coroutine starts, so the method
            // returns null.
            val placementId = RequestUtils.inMobiPlacementId(ad)!!
            val interstitialRenderer = InMobiInterstitialRenderer(ad)

            // The SDK interstitial is created inside the coroutine, so
            // interstitialRenderer.interstitial stays unset until it runs. Throws inside the
            // coroutine are not caught by this try.
            rendererScope.launch(Dispatchers.IO) {
                InMobiInterstitial(context, placementId, interstitialRenderer.listener).also {
                    interstitialRenderer.interstitial = it
                }.apply {
                    setExtras(RequestUtils.extras())
                    load(ad.toInMobiRequest())
                }
            }
            interstitialRenderer
        } catch (e: Throwable) {
            // Only the message is logged, not the stack trace.
            log(Log.WARN, "Error loading InMobi Ad: ${e.localizedMessage}")
            null
        }
    }
}
