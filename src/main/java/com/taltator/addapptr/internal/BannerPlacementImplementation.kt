/*
 * Serves banner ad requests for one placement. requestAd validates a request, marks it used,
 * counts ad space when counting is automatic, and hands it to requestAdInternal. When configs
 * exist, the request is bound to an idle or newly created BannerAdProvider, with at most
 * configuration.numberOfWorkers loaders; if no loader is free, it waits in pendingRequests. When
 * configs are empty, a NoConfigTimeoutRunnable reports an error after ten seconds unless
 * configsFinishedDownloading replays the request first. New loaders need a resumed activity held
 * in activityReference, so onResume restarts queued requests, while onPause pauses loaders and
 * loaded banners and drops the activity.
 */
package com.taltator.addapptr.internal

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import com.taltator.addapptr.AdType
import com.taltator.addapptr.BannerConfiguration
import com.taltator.addapptr.BannerPlacement
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerRequestCompletionListener
import com.taltator.addapptr.BannerRequestError
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.PlacementSize
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.config.AbstractAdConfig
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.ServerLogger
import com.taltator.addapptr.internal.module.SynchronizedWeakList
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

internal class BannerPlacementImplementation(
    name: String,
    applicationContext: Context,
    configuration: BannerConfiguration?
) : Placement(name, PlacementSize.MultiSizeBanner, false, false), BannerPlacement,
    BannerPlacementLayout.BannerDestroyListener {

    private val applicationContext: Context
    private val configuration: BannerConfiguration
    private val handler: Handler
    /**
     * Timeout runnables for requests made while configs were empty; configsFinishedDownloading
     * drains the whole list and cancel removes single entries.
     */
    private val emptyConfigAdFailRunnables: MutableList<NoConfigTimeoutRunnable> = ArrayList()
    /**
     * Grows only up to configuration.numberOfWorkers, and a loader is reused once it is not
     * loading; entries are never removed in this class.
     */
    private val adLoaders: MutableList<BannerAdProvider> = ArrayList()
    /**
     * Maps each in-flight request to the loader serving it, so cancel can stop that loader and
     * free its slot.
     */
    private val currentAdRequests = HashMap<BannerRequest, BannerAdProvider>()
    /**
     * FIFO of requests waiting for a free loader; onAdLoadFinished and onResume poll it.
     */
    private val pendingRequests: Queue<BannerRequest> = LinkedList()
    /**
     * Held weakly so the placement does not keep the activity alive; onPause clears it, and
     * getAdLoader cannot create loaders while it is empty.
     */
    private var activityReference: WeakReference<Activity>? = null
    /**
     * Banners tracked weakly so they can be paused and resumed with the placement.
     */
    private val loadedBannersWeakList = SynchronizedWeakList<Ad>()

    init {
        this.applicationContext = applicationContext
        // Make defensive copy
        this.configuration = configuration?.let { BannerConfiguration(it) } ?: BannerConfiguration()
        // Posted runnables run on the constructing thread's looper, or on the main looper if that
        // thread has none.
        handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    }

    private fun createLoadListener(
        request: BannerRequest?,
        loader: BannerAdProvider,
        completionListener: BannerRequestCompletionListener?
    ): AdLoader.Delegate {
        return object : AdLoader.Delegate {
            override fun onAdRequested(config: AbstractAdConfig) {}

            override fun onAdResponse(config: AbstractAdConfig) {}

            override fun onAdWillStartLoading(ad: Ad) {}

            override fun onAdLoaded(ad: Ad?) {}

            override fun onAdNotRequested(config: AbstractAdConfig) {}

            override fun onFailedToLoadAd(error: String?) {}
        }
    }

    /**
     * Prefers the first loader that is not loading; otherwise it creates one only while fewer than
     * numberOfWorkers exist and an activity is referenced. Example: numberOfWorkers 2 with two
     * busy loaders gives null, so requestAdInternal queues the request.
     */
    private fun getAdLoader(): BannerAdProvider? {
        return adLoaders.firstOrNull { !it.isLoading }
            ?: if (adLoaders.size < configuration.numberOfWorkers) {
                val activity = activityReference?.get()
                if (activity != null) {
                    // The new loader is resumed with the current activity before registration, the
                    // same state onResume gives existing loaders.
                    BannerAdProvider(size, stats, realName).apply {
                        onResume(activity)
                        adLoaders.add(this)
                    }
                } else {
                    if (Logger.isLoggable(Log.ERROR)) {
                        Logger.e(this, "Cannot prepare ad loader- activity is null!")
                    }
                    null
                }
            } else {
                null
            }
    }

    /**
     * Detaches the loader from its request and frees the request's slot, then posts the next
     * queued request rather than running it inline. The next request therefore starts in a later
     * handler pass, after the caller has returned.
     */
    @Synchronized
    private fun onAdLoadFinished(request: BannerRequest, loader: BannerAdProvider) {
        loader.listener = null
        loader.request = null
        currentAdRequests.remove(request)
        val newRequest = pendingRequests.poll()
        if (newRequest != null) {
            handler.post { requestAdInternal(newRequest) }
        }
    }

    /**
     * The runnable is stored as well as posted, so cancel or configsFinishedDownloading can remove
     * it from the handler before it fires.
     */
    private fun postOnNoConfigFailTimeoutAction(request: BannerRequest) {
        val runnable = NoConfigTimeoutRunnable(request)
        emptyConfigAdFailRunnables.add(runnable)
        handler.postDelayed(runnable, NO_CONFIG_FAIL_TIMEOUT)
    }

    private fun prepareNewBannerPlacementLayout(ad: Ad, request: BannerRequest): BannerPlacementLayout? {
        var bannerPlacementLayout: BannerPlacementLayout? = null
        val size = ad.config.bannerSize
        if (size != null) {
            val bannerAd = ad as BannerAd
            // Check if there is custom size set
            val customSizeDips = bannerAd.customSize
            val width: Int
            val height: Int
            val areDimensionsInPixels: Boolean
            var originalSize = size
            if (customSizeDips != null) {
                width = customSizeDips.width
                height = customSizeDips.height
                areDimensionsInPixels = customSizeDips.areDimensionsInPixels()
            } else {
                // Use 320x50 size instead of 320x53 if the request allows 320x50
                if (size === BannerSize.Banner320x53 && request.bannerSizes?.contains(BannerSize.Banner320x50) == true) {
                    originalSize = BannerSize.Banner320x50
                }
                width = originalSize.width
                height = originalSize.height
                areDimensionsInPixels = false
            }
            bannerPlacementLayout = BannerPlacementLayout(
                width, height, Gravity.CENTER, applicationContext, areDimensionsInPixels
            )
            bannerPlacementLayout.presentAd(bannerAd)
        } else {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Error, banner ad does not have information about size.")
            }
        }
        return bannerPlacementLayout
    }

    /**
     * Reached from requestAd, from the handler after a slot frees, from onResume and from
     * configsFinishedDownloading. With configs it either starts a loader or queues the request;
     * without configs it arms the ten-second failure timeout.
     */
    @Synchronized
    private fun requestAdInternal(request: BannerRequest) {
        if (!configs.isEmpty()) {
            if (Logger.isLoggable(Log.INFO)) {
                Logger.i(
                    this,
                    "Loading ad for placement " + realName + " (reporting name:" + reportingName + ") with request: " + request
                )
            }
            if (ServerLogger.shouldLog(ServerLogger.Event.LOGLOAD)) {
                ServerLogger.log("LoadAd called for placement:$reportingName, size:$size")
            }
            val loader = getAdLoader()
            if (loader != null) {
                // The request is recorded in currentAdRequests before load starts, so a cancel
                // during loading finds this loader.
                loader.listener = createLoadListener(request, loader, request.completionListener)
                currentAdRequests[request] = loader
                loader.request = request
                loader.load(configs, null)
            } else {
                pendingRequests.add(request)
            }
        } else {
            if (ServerLogger.shouldLog(ServerLogger.Event.LOGLOAD)) {
                ServerLogger.log("LoadAd called for placement without rules available:$reportingName, size:$size")
            }
            postOnNoConfigFailTimeoutAction(request)
        }
    }

    /**
     * Handles a request in one of three states: bound to a loader (stop it and free the slot),
     * waiting in pendingRequests (drop it), or waiting for configs (remove its timeout). The
     * listener gets a cancellation error on every call, including when isCancelled was already
     * set.
     */
    @Synchronized
    override fun cancel(request: BannerRequest) {
        if (Logger.isLoggable(Log.INFO)) {
            Logger.i(
                this, "Canceling request: "
                        + request + " for placement " + realName + " (reporting name:" + reportingName + ")"
            )
        }
        if (!request.isCancelled) {
            request.isCancelled = true
            val loader = currentAdRequests[request]
            if (loader != null) {
                loader.cancel()
                // Freeing the slot here also posts the next queued request to the handler.
                onAdLoadFinished(request, loader)
            } else if (pendingRequests.contains(request)) {
                pendingRequests.remove(request)
            } else {
                // Finds the timeout runnable by request equality so it can be removed from the
                // handler and from the tracking list.
                var requestToRemove: NoConfigTimeoutRunnable? = null
                for (runnable in emptyConfigAdFailRunnables) {
                    if (runnable.request == request) {
                        requestToRemove = runnable
                        break
                    }
                }
                if (requestToRemove != null) {
                    handler.removeCallbacks(requestToRemove)
                    emptyConfigAdFailRunnables.remove(requestToRemove)
                }
            }
        }
        val listener: BannerRequestCompletionListener? = request.completionListener
        listener?.onRequestCompleted(null, BannerRequestError("Request has been cancelled"))
    }

    override val adType: AdType?
        get() = AdType.BANNER

    /**
     * Manual counting is honoured only when the configuration enables it; otherwise requestAd
     * already counts ad space, and this call only logs an error.
     */
    override fun countAdSpace() {
        if (Logger.isLoggable(Log.INFO)) {
            Logger.i(
                this,
                "CountAdSpace method called for placement $realName (reporting name:$reportingName)"
            )
        }
        if (configuration.isManualAdSpaceCounting) {
            super.reportAdSpace()
        } else {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Automatic adspace counting is enabled, manual counting is not permitted.")
            }
        }
    }

    /**
     * Always returns false, because banners load per request through requestAd.
     */
    override fun reload(reloadInFailedStateOnly: Boolean): Boolean {
        if (Logger.isLoggable(Log.ERROR)) {
            Logger.e(
                this,
                "Cannot call \"reloadPlacement\" on this type of placement. Use BannerPlacement.requestAd method instead."
            )
        }
        return false
    }

    override fun configsFinishedDownloading() {
        super.configsFinishedDownloading() // Configs are downloaded, process pending requests (that were delayed because of missing rules).
        // Requests are copied out and the list cleared before replay. If configs are still empty,
        // requestAdInternal adds new timeout runnables to emptyConfigAdFailRunnables, which would
        // otherwise change the list during iteration.
        val requestsList: MutableList<BannerRequest> = ArrayList()
        for (failRunnable in emptyConfigAdFailRunnables) {
            handler.removeCallbacks(failRunnable)
            requestsList.add(failRunnable.request)
        }
        emptyConfigAdFailRunnables.clear()
        for (request in requestsList) {
            requestAdInternal(request)
        }
    }

    /**
     * Checks run in order. A null request or listener is ignored, a paused activity fails at once
     * and uses up the request, and a cancelled request is ignored. Each request object can be used
     * only once, because wasUtilized is set before loading.
     */
    override fun requestAd(request: BannerRequest?, completionListener: BannerRequestCompletionListener?) {
        if (Logger.isLoggable(Log.INFO)) {
            Logger.i(
                this,
                "Requested ad for placement " + realName + " (reporting name:" + reportingName + ") with request: " + request + " and listener: " + completionListener
            )
        }
        if (request == null) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Ad request ignored, request cannot be null.")
            }
            return
        }
        if (completionListener == null) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Ad request ignored, completion listener cannot be null.")
            }
            return
        }
        if (!isActivityResumed) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(
                    this,
                    "Cannot reload placement: " + realName + " (reporting name:" + reportingName + ") with ad request: " + request + ", activity is paused!"
                )
            }
            val error = BannerRequestError("Activity is paused!")
            completionListener.onRequestCompleted(null, error)
            // Once marked utilized, the same request object is rejected by later requestAd calls,
            // even after the activity resumes.
            request.wasUtilized = true
            return
        }
        if (request.isCancelled) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Ad request ignored, this banner request was cancelled.")
            }
            return
        }
        if (!request.wasUtilized) {
            request.wasUtilized = true
            request.completionListener = completionListener
            // Automatic counting happens once per accepted request, before loading starts.
            if (!configuration.isManualAdSpaceCounting) {
                super.reportAdSpace()
            }
            requestAdInternal(request)
        } else {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Ad request ignored, this banner request has already been utilized.")
            }
        }
    }

    /**
     * Stops tracking a banner once its layout is destroyed, so later pause and resume calls skip
     * it.
     */
    override fun onBannerDestroy(ad: Ad) {
        loadedBannersWeakList.remove(ad)
    }

    /**
     * Clearing the activity reference means queued requests polled during the pause cannot get a
     * new loader and go back into pendingRequests until onResume.
     */
    override fun onPause() {
        super.onPause()
        // pause ad loaders
        for (loader in adLoaders) {
            loader.onPause()
        }
        // pause loaded ads
        for (ad in loadedBannersWeakList.getElements()) {
            ad.pause()
        }
        activityReference?.clear()
    }

    @Synchronized
    override fun onResume(activity: Activity) {
        super.onResume(activity)
        for (loader in adLoaders) {
            loader.onResume(activity)
        }
        for (ad in loadedBannersWeakList.getElements()) {
            ad.resume(activity)
        }
        activityReference = WeakReference(activity)
        // check if there are some requests pending
        if (pendingRequests.isNotEmpty() && adLoaders.size < configuration.numberOfWorkers) {
            val numberOfNeededLoaders = (configuration.numberOfWorkers
                    - adLoaders.size).coerceAtMost(pendingRequests.size)
            if (numberOfNeededLoaders > 0) {
                for (i in 0 until numberOfNeededLoaders) {
                    val bannerRequest = pendingRequests.poll()
                    if (bannerRequest != null) {
                        requestAdInternal(bannerRequest)
                    } else {
                        if (Logger.isLoggable(Log.ERROR)) {
                            Logger.e(
                                this,
                                "Failed to request ad reload on resume, pending requests queue is already empty."
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins the network of each tracked banner with ", ", so two banners give "X, Y". Any
     * exception yields the fixed text "Error accessing list", and an empty list defers to the
     * superclass.
     */
    override fun getLoadedAdNames(): String {
        val weakElements: List<Ad> = loadedBannersWeakList.getElements()
        return if (weakElements.isNotEmpty()) {
            try {
                val adNames = StringBuilder()
                for (ad in weakElements) {
                    if (adNames.isNotEmpty()) {
                        adNames.append(", ")
                    }
                    adNames.append(ad.config.network.toString())
                }
                adNames.toString()
            } catch (e: Exception) {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.e(this, "Exception when reading list of loaded ad names: " + e.message)
                }
                "Error accessing list"
            }
        } else super.getLoadedAdNames()
    }

    companion object {
        /**
         * Delay before a request made without configs is failed, unless configs arrive or it is
         * cancelled first.
         */
        private const val NO_CONFIG_FAIL_TIMEOUT: Long = 10000 // 10 seconds
    }

    /**
     * Removes itself from the tracking list before reporting, so a later cancel or
     * configsFinishedDownloading no longer finds it. The listener receives a null banner and an
     * empty-config error.
     */
    private inner class NoConfigTimeoutRunnable(val request: BannerRequest) : Runnable {

        override fun run() {
            emptyConfigAdFailRunnables.remove(this)
            val listener: BannerRequestCompletionListener? = request.completionListener
            listener?.onRequestCompleted(
                null,
                BannerRequestError("Config for placement: " + realName + " (reporting name:" + reportingName + ") is empty")
            )
        }
    }
}
