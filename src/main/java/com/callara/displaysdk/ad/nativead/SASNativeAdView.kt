/*
 * Loads and shows a native ad inside a FrameLayout. loadAd starts a coroutine on
 * Dispatchers.Default, which builds a fresh ContextInfo, remote logger, lifecycle controller and
 * loading manager through the injectable factories. Back on the main thread it adds the rendered
 * ad view to an inner RelativeLayout and starts view tracking. Results, clicks and close requests
 * reach NativeAdListener through a Handler bound to the looper of the thread that called loadAd.
 * releaseAdResources clears the shared state (job, loaded ad, controller, tracked view,
 * placement); it runs before every load, on unloadAd and from release().
 */
package com.callara.displaysdk.ad.nativead

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.callara.displaysdk.exception.SASException
import com.callara.displaysdk.model.SASAdInfo
import com.callara.displaysdk.model.SASNativeAdAssets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import x.AdFormat
import x.AdIdProvider
import x.AdLifecycleController
import x.AdLifecycleControllerImpl
import x.AdLoadingManager
import x.AdLoadingManagerImpl
import x.AdPlacement
import x.AdRenderer
import x.AdRequestFactory
import x.AdViewCallback
import x.BrowserLauncher
import x.ClockProvider
import x.ConfigurationProvider
import x.ContextInfo
import x.Environment
import x.LoadedAd
import x.NativeAdContentView
import x.NetworkMonitor
import x.RemoteLoggerManager
import x.RemoteLoggerManagerImpl
import x.RequestInfo
import x.SASConfiguration
import x.SASConfigurationDefaults
import x.SdkInfo
import x.SdkLogger
import x.SharedInstanceProvider
import x.TimeoutConfig
import x.TrackingEvents
import x.UserAgentProvider
import x.ViewBinderProvider

/**
 * SASNativeAdView is a view to display native ads.
 */
class SASNativeAdView(
    context: Context,
    attrSet: AttributeSet?,
    private val adLifecycleControllerFactory: (
            remoteLoggerManager: RemoteLoggerManager,
    ) -> AdLifecycleController = { remoteLoggerManager ->
        createAdLifecycleController(context, remoteLoggerManager)
    },
    private val sasConfiguration: SASConfiguration = SASConfigurationDefaults,
    private val adLoadingManagerFactory: (
            contextInfo: ContextInfo,
            lifecycleController: AdLifecycleController,
            remoteLoggerManager: RemoteLoggerManager,
    ) -> AdLoadingManager = { contextInfo, lifecycleController, remoteLoggerManager ->
        createAdLoadingManager(
            sasConfiguration,
            context,
            contextInfo,
            lifecycleController,
            remoteLoggerManager,
        )
    }
) : FrameLayout(context, attrSet) {

    // Uses the default factories and SASConfigurationDefaults, with no attribute set.
    constructor(context: Context) : this(context, null)

    /**
     * Listener for SASNativeAdView events.
     */
    interface NativeAdListener {
        /**
         * Called whenever an ad has been loaded.
         */
        fun onNativeAdLoaded(adInfo: SASAdInfo, nativeAdAssets: SASNativeAdAssets)

        /**
         * Called whenever an ad has failed to load.
         */
        fun onNativeAdFailedToLoad(exception: SASException)

        /**
         * Called to obtain the view binder for the loaded native ad assets.
         */
        fun onNativeAdViewBinderRequested(nativeAdAssets: SASNativeAdAssets): SASNativeAdViewBinder? = null

        /**
         * Called after the user has clicked on the native ad.
         */
        fun onNativeAdClicked()

        /**
         * Called whenever the native ad requested to close itself.
         */
        fun onNativeAdRequestClose()
    }

    /**
     * [NativeAdListener] : Entry point for receiving ad-related notifications such as successful and failed ad requests.
     */
    var nativeAdListener: NativeAdListener? = null

    companion object {
        /**
         * Generated once when the companion initializes, so every NativeAdContentView built by
         * createAdLoadingManager gets the same id.
         */
        private val defaultViewId = View.generateViewId()
        /**
         * Default lifecycle-controller factory; it passes the application context rather than the
         * view's context.
         */
        private fun createAdLifecycleController(
            context: Context,
            remoteLoggerManager: RemoteLoggerManager
        ): AdLifecycleController {
            return AdLifecycleControllerImpl(
                context.applicationContext,
                0L,
                remoteLoggerManager,
            )
        }
        /**
         * Default loading-manager factory, called once per load with that load's ContextInfo,
         * controller and logger.
         */
        private fun createAdLoadingManager(
            sasConfiguration: SASConfiguration,
            context: Context,
            contextInfo: ContextInfo,
            lifecycleController: AdLifecycleController,
            remoteLoggerManager: RemoteLoggerManager,
        ): AdLoadingManager {
            // This single TrackingEvents instance goes to both the loading manager and the
            // renderer, so both work on the same object.
            val trackingEvents = TrackingEvents()
            return AdLoadingManagerImpl(
                adRequestFactory = AdRequestFactory(
                    requestInfo = RequestInfo(contextInfo),
                    configuration = sasConfiguration.configuration,
                ),
                userAgentProvider = UserAgentProvider(context),
                lifecycleController = lifecycleController,
                timeoutConfig = TimeoutConfig(context),
                remoteLoggerManager = remoteLoggerManager,
                configurationProvider = ConfigurationProvider.getInstance(),
                trackingEvents = trackingEvents,
                adRenderer = AdRenderer(
                    context = context,
                    trackingEvents = trackingEvents,
                    nativeAdContentView = NativeAdContentView(context).apply {
                        id = defaultViewId
                    },
                    clickHandler = { url ->
                        openUrl(context, url)
                    },
                    osPrivacyInfo = contextInfo.osPrivacyProvider.osPrivacyInfo
                ),
                contextInfo = contextInfo,
                sasConfiguration = sasConfiguration,
            )
        }
        /**
         * Click handler for rendered ads; it opens the URL with a BrowserLauncher built on the
         * given context.
         */
        private fun openUrl(context: Context, url: String) {
            BrowserLauncher(context).open(url)
        }
    }

    // Holds the rendered ad view, or a placeholder after unloadAd. It is emptied by
    // releaseAdResources.
    private val container = RelativeLayout(context)
    // Uses the looper of the constructing thread, or the main looper when that thread has none.
    // loadAd replaces it on each call.
    private var mainHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    // Non-null while a load coroutine runs. The coroutine resets it to null when it finishes.
    private var loadJob : Job? = null
    // Set only on the main thread after the ad view has been added to container.
    private var loadedAd: LoadedAd? = null
    // Same lifetime as loadedAd. Every forwarding call here is null-safe, so events before a load,
    // or after a release, do nothing.
    private var adLifecycleController: AdLifecycleController? = null

    /**
     * The [AdPlacement] of the loaded ad, or null if an ad has not been yet loaded.
     */
    var adPlacement: AdPlacement? = null
        // Written from the load coroutine on success and cleared by releaseAdResources.
        private set
    // Becomes true once the controller has received onViewAttached for the tracked view. It blocks
    // a second attach call and any retargeting in setupTrackedView.
    private var isTracking: Boolean = false
    // The view whose attach state is observed. In this file it is always this SASNativeAdView.
    private var trackedView: View? = null

    init {
        // The container fills this view, and the ad view inside it is full width with wrap-content
        // height.
        addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * You need to call this method when the ad is not necessary anymore to release resources.
     */
    fun release() {
        // Cancels any running load and detaches the current ad. The view can still be reused with
        // loadAd afterwards.
        releaseAdResources()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // When newConfig is null, the current resources orientation is sent instead.
        adLifecycleController?.setOrientation(newConfig?.orientation ?: context.resources.configuration.orientation)
    }

    /**
     * Loads an ad with the provided [AdPlacement].
     */
    fun loadAd(adPlacement: AdPlacement) {
        // Rebinding here makes this load's callbacks run on the caller's looper.
        mainHandler =
            Handler(Looper.myLooper() ?: Looper.getMainLooper())
        // A null loadJob yields null, which is not true, so the load proceeds. Only a job that is
        // still running makes this request fail.
        if (loadJob?.isCompleted?.not() == true) {
            // The failure is posted, not called inline, so the listener always receives it
            // asynchronously. The running load is left untouched.
            mainHandler.post { notifyAdLoadFailed() }
            return
        }
        // Clears the previous ad, views and tracking before the new load begins.
        releaseAdResources()
        SdkLogger.info("SASNativeAdView is loading ad for placement: $adPlacement")
        loadJob = CoroutineScope(Dispatchers.Default).launch {
            try {
                val result = loadAdCoroutine(adPlacement)
                // The placement is recorded only after a successful load.
                this@SASNativeAdView.adPlacement = adPlacement
                mainHandler.post { notifyAdLoaded(result) }
            } catch (e: SASException) {
                // Load failures reported as SASException reach the listener on mainHandler's
                // looper.
                mainHandler.post { notifyAdFailed(e) }
            }
            loadJob = null
        }
    }

    /**
     * Loads an ad with the provided [AdPlacement].
     */
    private suspend fun loadAdCoroutine(adPlacement: AdPlacement): Pair<SASAdInfo, SASNativeAdAssets> {
        // Each load gets fresh request context. AdIdProvider is built from this load's
        // configuration enrichment.
        val contextInfo = ContextInfo(
            sdkInfo = SdkInfo,
            container = SharedInstanceProvider.getSharedInstance(),
            environment = Environment,
            adIdProvider = AdIdProvider(context, sasConfiguration.enrichment),
            networkMonitor = NetworkMonitor.getSharedInstance(context),
            clockProvider = ClockProvider.getInstance(),
        )
        val remoteLoggerManager = RemoteLoggerManagerImpl(
            adFormat = AdFormat.NATIVE_AD,
            contextInfo = contextInfo,
            configuration = sasConfiguration,
        )
        // The callback is registered before loading, so close, click and unload events from the ad
        // are relayed by adCallback.
        val lifecycleController = adLifecycleControllerFactory(remoteLoggerManager)
        lifecycleController.setCallback(adCallback)
        val adLoadingManager = adLoadingManagerFactory(contextInfo, lifecycleController, remoteLoggerManager)
        // The view binder is requested lazily: the manager calls back into createViewBinder with
        // the loaded assets.
        val loadedNativeAd = adLoadingManager.load(
            adPlacement = adPlacement,
            adClass = LoadedAd::class.java,
            adFormats = listOf(AdFormat.NATIVE_AD),
            viewBinderProvider = ViewBinderProvider { nativeAdContent -> createViewBinder(nativeAdContent) }
        )
        // View changes must happen on the main thread. controller and loadedAd are published only
        // after the ad view has been added.
        withContext(Dispatchers.Main) {
            container.addView(loadedNativeAd.nativeAdView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            this@SASNativeAdView.adLifecycleController = lifecycleController
            this@SASNativeAdView.loadedAd = loadedNativeAd
            // The tracked view is this view itself, so setupTrackedView installs no click listener
            // and does not call onImpression.
            setupTrackedView(this@SASNativeAdView)
            // Sends the initial orientation. Later changes arrive through onConfigurationChanged.
            lifecycleController.setOrientation(context.resources.configuration.orientation)
        }
        return Pair(loadedNativeAd.adInfo, loadedNativeAd.nativeAdAssets)
    }

    /**
     * Relays the ad callbacks to the [nativeAdListener] on the main handler.
     */
    private inner class NativeAd : AdViewCallback {
        /**
         * Relays the close request to the listener on mainHandler. The animate flag is ignored.
         */
        override fun closeAdView(animate: Boolean) {
            mainHandler.post { notifyCloseRequested() }
        }

        override fun expandAdView(animate: Boolean) {
        }

        override fun onAdClicked() {
            mainHandler.post { notifyClicked() }
        }

        /**
         * Acts only while an ad is loaded, so repeated unload calls after release do nothing.
         */
        override fun unloadAd(placeholderView: View?) {
            if (loadedAd != null) {
                releaseAdResources()
                placeholderView?.let {
                    // The height is the container's last measured height, which still holds after
                    // removeAllViews. For example, a container measured at 250 px gets a
                    // full-width placeholder 250 px high.
                    val adPlaceholderView = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        container.measuredHeight
                    )
                    container.addView(placeholderView, adPlaceholderView)
                }
                // The close notification is posted after the placeholder swap.
                mainHandler.post { notifyCloseRequestedAsync() }
            }
        }
    }

    private inner class AttachStateListener : OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            // Every detach stops the controller with true. A later attach resumes it.
            adLifecycleController?.stop(true)
        }

        /**
         * onViewAttached is sent only on the first attach after tracking was reset, while resume
         * runs on every attach.
         */
        override fun onViewAttachedToWindow(attachedView: View) {
            if (isTracking.not()) {
                adLifecycleController?.let {
                    it.onViewAttached(attachedView)
                    isTracking = true
                }
            }
            adLifecycleController?.resume()
        }
    }

    private val adCallback = NativeAd()

    private val attachStateListener = AttachStateListener()

    // Only installed on tracked views other than this one. It runs handleClick on the main
    // dispatcher.
    private val clickListener = OnClickListener {
        CoroutineScope(Dispatchers.Main).launch { adLifecycleController?.handleClick(null) }
    }

    // Switches attach tracking to a new view, unless tracking is already active or the view is
    // unchanged.
    private fun setupTrackedView(trackedView: View) {
        if (isTracking.not() && this.trackedView != trackedView) {
            this.trackedView?.run {
                this.removeOnAttachStateChangeListener(attachStateListener)
                // The click listener is cleared only on a previous view that was not this
                // SASNativeAdView, since this view never received one.
                if (this@SASNativeAdView.trackedView != this@SASNativeAdView) {
                    this.setOnClickListener(null)
                }
            }
            with(trackedView) {
                this@with.addOnAttachStateChangeListener(attachStateListener)
                if (this != this@SASNativeAdView) {
                    this@with.setOnClickListener(clickListener)
                    // An impression is reported when an external view is registered.
                    adLifecycleController?.onImpression()
                }
                // A view that is already attached gets no attach event, so the listener is called
                // directly to start tracking.
                if (this.isAttachedToWindow) {
                    attachStateListener.onViewAttachedToWindow(this)
                }
            }
            this.trackedView = trackedView
        } else {
            // Passing the same view while tracking is not active is silently ignored.
            if (isTracking) {
                SdkLogger.warning("[CALLARA] Warning: can not track the passed native ad view, as a tracked view was already set-up")
            }
        }
    }

    private fun notifyAdLoaded(result: Pair<SASAdInfo, SASNativeAdAssets>) {
        SdkLogger.info("SASNativeAdView did load ad successfully")
        nativeAdListener?.onNativeAdLoaded(result.first, result.second)
    }

    private fun notifyAdFailed(e: SASException) {
        SdkLogger.debug("SASNativeAdView did fail to load ad: $e")
        nativeAdListener?.onNativeAdFailedToLoad(e)
    }

    private fun notifyAdLoadFailed() {
        // Reported when loadAd is called while another load is still in progress.
        val e = SASException(SASException.Reason.PENDING_AD_LOADING)
        SdkLogger.debug("SASNativeAdView did fail to load ad: $e")
        nativeAdListener?.onNativeAdFailedToLoad(e)
    }

    private fun notifyCloseRequested() {
        nativeAdListener?.onNativeAdRequestClose()
    }

    private fun notifyCloseRequestedAsync() {
        nativeAdListener?.onNativeAdRequestClose()
    }

    private fun notifyClicked() {
        SdkLogger.info("SASNativeAdView has been clicked")
        nativeAdListener?.onNativeAdClicked()
    }

    private fun createViewBinder(nativeAdContent: SASNativeAdAssets): SASNativeAdViewBinder? {
        // Without a listener the loader receives a null binder.
        val listener = nativeAdListener ?: return null
        return listener.onNativeAdViewBinderRequested(nativeAdContent)
    }

    private fun releaseAdResources() {
        // Cancels any running load.
        loadJob?.cancel()
        // The loaded ad is destroyed before the controller is stopped.
        loadedAd?.onDestroy()
        loadedAd = null
        adLifecycleController?.let {
            it.stop(true)
            adLifecycleController = null
        }
        // Removes both the ad view and any placeholder.
        container.removeAllViews()
        // Resetting this lets the next load's setupTrackedView register a tracked view and send
        // onViewAttached again.
        isTracking = false
        trackedView?.let {
            it.removeOnAttachStateChangeListener(attachStateListener)
            trackedView = null
        }
        adPlacement = null
    }
}
