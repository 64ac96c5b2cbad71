/*
 * Chooses and displays a VAST companion ad for a video ad, either as a decoded static image, as
 * HTML rendered in a web renderer, or as an inflated fallback layout. On construction it gathers
 * the companions of every inline creative and narrows them by the ad's size. It also starts
 * downloading the first static image companion in the background. `showCompanion` then uses that
 * download if it worked, and otherwise falls back to the web render and then to the layout.
 * Failures are tracked on the VAST document and reported through `Listener`. The rendered web
 * controller is kept in `controller` so that `stop` and `destroy` can reach it.
 */
package com.valtator.render

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.Ad2
import app.core.Logger
import app.core.RenderError
import app.core.RenderRequest
import app.core.VastErrorCode
import app.core.VastMacro
import app.core.ViewContainer
import app.core.stopInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

internal class CompanionController(
    val ad: Ad2,
    val document: VastModel,
    private val scope: CoroutineScope
) {
    /**
     * Callbacks through which the caller hears about render failures and about user clicks on
     * whichever companion was shown.
     */
    interface Listener {
        fun onError(error: RenderError)

        fun onClick()
    }

    /**
     * Attached to the controller of a successful web render, so that later failures are tracked as
     * companion fetch errors. Of all the video events, only `CLICKED` is forwarded.
     */
    private class WebEventListener(
        private val listener: Listener,
        private val companionController: CompanionController,
    ) : AdController.Listener {
        override fun onError(error: RenderError) {
            companionController.document.trackError(VastErrorCode.cantFetchCompanionResource)
            listener.onError(
                RenderError(
                    RenderError.ErrorCode.RENDERER_ERROR,
                    "Error rendering static web companion",
                    error,
                ),
            )
        }

        override fun onEvent(adEvent: VideoEvent) {
            when (adEvent) {
                VideoEvent.CLICKED -> listener.onClick()
                else -> {}
            }
        }
    }

    // Controller of the rendered web companion, if any
    var controller: AdController? = null

    /**
     * Lazy, so a client is only built when a static image is actually downloaded.
     */
    private val client by lazy { OkHttpClient() }

    /**
     * Flattens the companions of all creatives into one list and then narrows it with
     * `pickByScreenSize` using the ad's width and height. The fields below all read this list.
     */
    private val elements = (document.ad?.inLine?.creatives?.creative?.flatMap { it.companions } ?: emptyList())
        .pickByScreenSize(ad.width, ad.height)
    /**
     * Only the first element whose resolved resource is static is ever shown as an image.
     */
    private val companion = elements.firstOrNull { it.resource is StaticResource }
    /**
     * Declared after `companion` because Kotlin runs property initializers in order, so the
     * download starts as soon as the controller is built. It is null when there is no basic static
     * image to load.
     */
    private val preloadDeferred = preloadStatic()
    /**
     * `all` is true on an empty list, so having no companions at all also sends `showCompanion` to
     * the inflated layout.
     */
    private val hasInjectedCompanion = elements.all { it.apiFramework == "nimbus-injected" }

    /**
     * The first non-empty source wins in this order: static URL, then HTML, then script. For
     * example, a companion that has both a static URL and HTML resolves to `StaticResource`.
     */
    private val VastModel.Companion.resource: CompanionResource? get() = when {
        !staticResource?.url.isNullOrEmpty() -> StaticResource(staticResource!!.url, staticResource!!.version)
        !htmlResource.isNullOrEmpty() -> HtmlResource(htmlResource!!)
        !scriptResource.isNullOrEmpty() -> ScriptResource(scriptResource!!)
        else -> null
    }

    private fun preloadStatic() = (companion?.resource as? StaticResource)?.takeIf { it.isBasicImage }?.let { resource ->
        scope.async(Dispatchers.IO) {
            val resourceUrl = resource.url
            // Yields a `Result` holding the bitmap. `decodeStream` can produce a null bitmap
            // without failing, and `showCompanion` then falls back to the web render.
            runCatching {
                // `use` closes the response once its body stream has been decoded.
                client.newCall(Request.Builder().url(resourceUrl).get().build()).execute().use {
                    it.body?.byteStream()?.let { stream -> BitmapFactory.decodeStream(stream) }
                }
            }.apply {
                // Only a thrown failure, such as a network or HTTP client error, is tracked here.
                // A null decode is not tracked.
                if (isFailure) {
                    // If we failed to load this resource, track an error event to let VAST know this creative
                    // isn't working.
                    document.trackError(VastErrorCode.cantFetchCompanionResource)
                }
            }
        }
    }

    @Suppress("ReturnCount")
    private fun renderWebViewCompanion(container: ViewContainer, macros: Map<VastMacro, String>, listener: Listener) = scope.launch(Dispatchers.Main) {
        // Takes the HTML of the first companion that provides any. With none, it shows the
        // inflated click layout instead.
        val html = elements.firstNotNullOfOrNull { it.companionHtml() }
            ?: return@launch renderCompanionLayout(container, listener)

        // Re-use the registered static renderer if there is one, otherwise create a new one
        var renderer: StaticAdRenderer? = null
        // Walks the registered inline renderers by index and stops at the first
        // `StaticAdRenderer`.
        for (index in 0 until Renderer.inlineRenderers.size()) {
            val candidate = Renderer.inlineRenderers.valueAt(index)
            if (candidate is StaticAdRenderer) {
                renderer = candidate
                break
            }
        }
        (renderer ?: StaticAdRenderer()).render(
            RenderRequest(ad, html),
            container,
            false,
            WebCompanionCallback(this@CompanionController, macros, listener),
        )
    }

    private fun renderCompanionLayout(container: ViewContainer, listener: Listener) {
        // Inflated with attachToRoot false so that it can be added explicitly at index 1 with
        // full-size layout parameters, directly after the container's first child.
        val companionView = LayoutInflater.from(container.context).inflate(R.layout.companion_ad, container, false)
        companionView.findViewById<View>(R.id.companion_click_area).setOnClickListener {
            handleClick(container, listener)
        }
        container.addView(
            companionView,
            1,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }

    private fun showStaticCompanion(
        bitmap: Bitmap,
        container: ViewContainer,
        macros: Map<VastMacro, String>,
        listener: Listener,
    ) = scope.launch(Dispatchers.Main) {
        val imageView = ImageView(container.context)
        imageView.setImageBitmap(bitmap)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Uses the companion's declared width and height when present, otherwise fills the
        // container, and always centers the image.
        imageView.layoutParams = FrameLayout.LayoutParams(
            companion?.width ?: FrameLayout.LayoutParams.MATCH_PARENT,
            companion?.height ?: FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER,
        )
        container.addView(imageView)
        // `creativeView` is tracked only after the image view has been added to the container.
        document.track(VastModel.TrackingEvent.creativeView, macros)
        imageView.setOnClickListener { handleClick(container, listener) }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun handleClick(
        container: ViewContainer,
        listener: Listener,
    ) {
        // Prefers the first element's click-through, even if that element is not the static
        // companion. Otherwise it takes the click-through URL of the first creative that has
        // tracking events.
        val clickThrough = elements.firstOrNull()?.clickThrough
            ?: (document.ad?.inLine?.creatives?.creative ?: emptyList())
                .filter { !it.trackings.isNullOrEmpty() }
                .firstNotNullOfOrNull { companion -> companion.clicks?.clickThrough?.url }
        if (clickThrough != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickThrough))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The activity is started, and `onClick` reported, only when some app can handle the
            // URL. Otherwise it drops through to the log line.
            if (intent.resolveActivity(container.context.packageManager) != null) {
                container.context.startActivity(intent)
                listener.onClick()
                return
            }
        }
        Logger.log(Log.VERBOSE, "No click-through Url available in neither the companion html ad nor in the video ad")
    }

    fun destroy() {
        // Clears the reference after destroying, so a repeated call does nothing.
        controller?.destroy()
        controller = null
    }

    fun stop() {
        // Unlike `destroy`, this keeps the controller reference.
        controller?.stopInternal()
    }

    /**
     * Displays the companion in [adView].
     */
    fun showCompanion(adView: ViewContainer, macros: Map<VastMacro, String>, listener: Listener) = runCatching {
        // `runCatching` only sees exceptions thrown while choosing and starting the work. Failures
        // inside the launched coroutine never reach `onFailure`.
        if (hasInjectedCompanion) {
            renderCompanionLayout(adView, listener)
        } else scope.launch(Dispatchers.IO) {
            val deferred = preloadDeferred
            if (deferred == null) {
                renderWebViewCompanion(adView, macros, listener)
                return@launch
            }

            // A failed download and a null decode both give null here, and both lead to the web
            // render.
            val image = deferred.await().getOrNull()

            // If the static load fails or if adding it fails, just try an html render
            if (image == null || showStaticCompanion(image, adView, macros, listener) == null) {
                renderWebViewCompanion(adView, macros, listener)
            }
        }
    }.onFailure {
        listener.onError(
            RenderError(
                RenderError.ErrorCode.RENDERER_ERROR,
                "Error rendering companion ad",
                it,
            ),
        )
    }

    /**
     * Receives the outcome of the web render. It either reports the failure or adopts the rendered
     * controller.
     */
    private class WebCompanionCallback(
        private val companionController: CompanionController,
        private val macros: Map<VastMacro, String>,
        private val listener: Listener,
    ) : Renderer.RenderListener, RenderError.Listener {
        override fun onError(error: RenderError) {
            // If we attempted to load this ad as a WebView and failed, track an error event to let VAST
            // know
            companionController.document.trackError(VastErrorCode.cantFetchCompanionResource)

            listener.onError(
                RenderError(
                    RenderError.ErrorCode.RENDERER_ERROR,
                    "Error rendering web companion ad",
                    error,
                ),
            )
        }

        /**
         * Records the rendered controller so that `stop` and `destroy` can act on it, and attaches
         * a `WebEventListener` so that clicks and later errors reach the caller.
         */
        override fun onRender(renderedController: AdController) {
            // Track the creative view event for the rendered companion
            companionController.document.track(VastModel.TrackingEvent.creativeView, macros)

            // If we were able to render a companion ad successfully, store it and set up
            // event listeners
            companionController.controller = renderedController
            renderedController.listeners.add(WebEventListener(listener, companionController))
        }
    }
}
