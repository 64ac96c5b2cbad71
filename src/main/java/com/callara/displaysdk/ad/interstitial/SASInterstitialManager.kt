/*
 * Loads and shows one interstitial ad at a time and relays its events to an
 * InterstitialManagerListener. loadAd builds a context and request parameters, gets a lifecycle
 * controller and an AdLoadingManager from the factory parameters, and loads an AdAdapter in a
 * coroutine on the main dispatcher, either from a bidding response or by placement. The adapter
 * then calls back through the InterstitialAdapterListener methods, which repost to a Handler on
 * the thread that last called loadAd. adStatus is derived from the running load job and the
 * adapter, and it gates both loadAd and show. Closing the ad releases the adapter so a new load
 * can start.
 */
package com.callara.displaysdk.ad.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.callara.displaysdk.adadapter.AdAdapter
import com.callara.displaysdk.bidding.SASBiddingAdResponse
import com.callara.displaysdk.exception.SASException
import com.callara.displaysdk.exception.SASException.ErrorCode
import com.callara.displaysdk.model.SASAdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import core.AdConfigManager
import core.AdContextInfo
import core.AdLifecycleController
import core.AdLoadingManager
import core.AdLoadingManagerImpl
import core.AdPlacement
import core.AdRenderer
import core.AdRequest
import core.AdRequestContext
import core.AdRequestParams
import core.AdStatus
import core.AdType
import core.AppInfo
import core.ConnectivityMonitor
import core.DefaultAdLifecycleController
import core.DefaultSasConfiguration
import core.DeviceInfo
import core.PreferencesStore
import core.RemoteLogger
import core.RequestEnvironment
import core.SASConfiguration
import core.SASLogger
import core.SessionManager
import core.SessionStore
import core.SystemClock
import core.ThreadPoolProvider
import core.UrlOpener
import core.ViewFactory

class SASInterstitialManager(
    context: Context,
    private val adPlacement: AdPlacement,
    private val biddingAdResponse: SASBiddingAdResponse? = null,
    private val sasConfiguration: SASConfiguration = DefaultSasConfiguration.DEFAULT,
    private val adLifecycleControllerFactory: (RemoteLogger) -> AdLifecycleController =
        { remoteLoggerManager ->
            createLifecycleController(context, remoteLoggerManager)
        },
    private val adLoadingManagerFactory: (AdContextInfo, AdLifecycleController, RemoteLogger) -> AdLoadingManager =
        { contextInfo, lifecycleController, remoteLoggerManager ->
            createAdLoadingManager(sasConfiguration, context, contextInfo, lifecycleController, remoteLoggerManager)
        },
) : AdAdapter.InterstitialAdapterListener {

    // Widens the activity to Context and delegates with no bidding response.
    constructor(activity: Activity, adPlacement: AdPlacement) : this(activity as Context, adPlacement)

    // Takes the placement from the bidding response, so loadAdCoroutine goes down the bidding
    // path.
    constructor(activity: Activity, biddingAdResponse: SASBiddingAdResponse) : this(
        activity,
        biddingAdResponse.adPlacement,
        biddingAdResponse,
    )

    constructor(context: Context, adPlacement: AdPlacement) : this(context, adPlacement, null)

    // Stored as the application context; the default factory lambdas still receive the constructor
    // argument.
    private val context = context.applicationContext
    // Non-null only while a load coroutine runs; adStatus reads it to report LOADING.
    private var loadJob: Job? = null
    private var adAdapter: AdAdapter? = null
    private var lifecycleController: AdLifecycleController? = null
    // Listener callbacks are posted here, falling back to the main looper when the current thread
    // has none.
    private var handler: Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    interface InterstitialManagerListener {
        // The audio callbacks have empty defaults, so implementers may skip them.
        fun onInterstitialAdAudioStart() {}
        fun onInterstitialAdAudioStop() {}
        fun onInterstitialAdLoaded(adInfo: SASAdInfo)
        fun onInterstitialAdFailedToLoad(exception: SASException)
        fun onInterstitialAdShown()
        fun onInterstitialAdFailedToShow(exception: SASException)
        fun onInterstitialAdClicked()
        fun onInterstitialAdClosed()
    }

    var listener: InterstitialManagerListener? = null

    private fun notifyAlreadyLoaded() {
        SASLogger.logger.info("SASInterstitialManager is already loaded")
        listener?.onInterstitialAdLoaded(currentAdInfo)
    }

    private fun notifyFailedToLoadPending() {
        val exception =
            SASException(
                ErrorCode.PENDING_AD_LOADING,
            )
        SASLogger.logger.debug("SASInterstitialManager did fail to load ad: $exception")
        listener?.onInterstitialAdFailedToLoad(exception)
    }

    private fun notifyFailedToLoadShowing() {
        val exception = SASException(ErrorCode.AD_LOADING_ERROR, "An interstitial is currently shown on the screen.")
        SASLogger.logger.debug("SASInterstitialManager did fail to load ad: $exception")
        listener?.onInterstitialAdFailedToLoad(exception)
    }

    fun loadAd() {

        // Rebinding here makes later load, show, click and close callbacks arrive on the looper of
        // the thread calling loadAd.
        handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

        // Example: when loadAd is called twice in a row, the second call finds the job active,
        // sees LOADING and reports PENDING_AD_LOADING instead of starting a second load.
        when (adStatus) {
            AdStatus.NOT_AVAILABLE -> {
                // Release the previous ad and load a new one
                releaseAdapter()
                SASLogger.logger.info("SASInterstitialManager is loading ad for placement: $adPlacement")
                // A SASException thrown while loading becomes a failed-to-load callback instead of
                // propagating.
                loadJob = CoroutineScope(Dispatchers.Main).launch {
                    try {
                        loadAdCoroutine()
                        handler.post {
                            SASLogger.logger.info("SASInterstitialManager did load ad successfully")
                            listener?.onInterstitialAdLoaded(currentAdInfo)
                        }
                    } catch (exception: SASException) {
                        handler.post {
                            SASLogger.logger.debug("SASInterstitialManager did fail to load ad: $exception")
                            listener?.onInterstitialAdFailedToLoad(exception)
                        }
                    }
                    // Cleared so that adStatus falls through to the adapter's own status.
                    loadJob = null
                }
            }

            // When already loaded, success is reported again with the current ad info and nothing
            // is reloaded.
            AdStatus.READY -> handler.post { notifyAlreadyLoaded() }

            AdStatus.LOADING -> handler.post { notifyFailedToLoadPending() }

            AdStatus.SHOWING -> handler.post { notifyFailedToLoadShowing() }
        }
    }

    override fun onInterstitialAdClicked() {
        handler.post {
            SASLogger.logger.info("SASInterstitialManager has been clicked")
            listener?.onInterstitialAdClicked()
        }
    }

    override fun onInterstitialAdShown() {
        handler.post {
            SASLogger.logger.info("SASInterstitialManager did show successfully")
            listener?.onInterstitialAdShown()
        }
    }

    override fun onInterstitialAdClosed() {
        handler.post {
            SASLogger.logger.info("SASInterstitialManager did close")
            listener?.onInterstitialAdClosed()
        }
        // Runs at once rather than in the posted block, so by the time the closed callback runs
        // adStatus is NOT_AVAILABLE and a new loadAd can proceed.
        releaseAdapter()
    }

    override fun onAdFailedToShow(e: Exception) {
        handler.post {
            SASLogger.logger.debug("SASInterstitialManager did fail to show ad: $e")
            // Exceptions that are not SASException are wrapped as UNKNOWN_ISSUE and keep their
            // message.
            listener?.onInterstitialAdFailedToShow(if (e is SASException) e else SASException(ErrorCode.UNKNOWN_ISSUE, e.message))
        }
    }

    fun show() {
        // Only a READY adapter is shown; a thrown exception or any other status ends in
        // onInterstitialAdFailedToShow through the handler.
        when (adStatus) {
            AdStatus.READY -> {
                try {
                    adAdapter?.show()
                } catch (e: Exception) {
                    onAdFailedToShow(e)
                }
            }

            else -> {
                onAdFailedToShow(SASException(ErrorCode.FAILED_TO_SHOW, "There is no interstitial ad available."))
            }
        }
    }

    fun reset() {
    }

    private suspend fun loadAdCoroutine() {

        // The context and its collaborators are rebuilt on every load.
        val adContext = AdContextInfo(
            timeProvider = SystemClock,
            sessionProvider = SessionManager.getSharedInstance(),
            requestEnvironment = RequestEnvironment.DEFAULT,
            appInfo = AppInfo(context, sasConfiguration.baseUrl),
            adConfigProvider = AdConfigManager.getSharedInstance(context),
            threadPool = ThreadPoolProvider.create(),
        )

        val requestParams = AdRequestParams(
            AdType.INTERSTITIAL,
            adContext,
            sasConfiguration,
        )

        val controller = adLifecycleControllerFactory(requestParams)
        // Audio events go straight to the listener and are not posted through handler like the
        // other callbacks.
        controller.listeners.add(
            object : AdLifecycleController.Listener {
                override fun onAudioStart() {
                    listener?.onInterstitialAdAudioStart()
                }

                override fun onAudioStop() {
                    listener?.onInterstitialAdAudioStop()
                }
            },
        )

        // A bidding response takes precedence; otherwise the placement is loaded with the category
        // restricted to interstitial.
        val adapter = if (biddingAdResponse != null) {
            val manager = adLoadingManagerFactory(adContext, controller, requestParams)
            manager.loadWithBidding(
                biddingAdResponse = biddingAdResponse,
                adClass = AdAdapter::class.java,
            )
        } else {
            val manager = adLoadingManagerFactory(adContext, controller, requestParams)
            manager.loadAd(
                adPlacement = adPlacement,
                adClass = AdAdapter::class.java,
                categories = listOf(AdType.INTERSTITIAL),
            )
        }
        // Registers this manager for the adapter's show, click, close and failure events.
        adapter.setInterstitialAdapterListener(this)
        adAdapter = adapter

        // The controller is kept only while an adapter is held; releaseAdapter clears both.
        lifecycleController = controller
    }

    private fun releaseAdapter() {
        // Lets the current adapter tear down before both references are dropped; does nothing when
        // none is held.
        adAdapter?.onDestroy()
        adAdapter = null
        lifecycleController = null
    }

    val adStatus: AdStatus
        get() {
            // Example: with no job and no adapter the if-else yields null, which the elvis turns
            // into NOT_AVAILABLE; an adapter's own status, such as READY or SHOWING, is passed
            // through.
            return if (loadJob?.isActive == true) {
                AdStatus.LOADING
            } else {
                adAdapter?.adStatus
            } ?: AdStatus.NOT_AVAILABLE
        }

    private val currentAdInfo: SASAdInfo
        get() {
            // With no adapter, listeners still get a non-null SASAdInfo whose fields are null and
            // whose map is empty.
            return adAdapter?.adInfo ?: SASAdInfo(null, null, null, null, null, emptyMap())
        }

    companion object {
        private val activityClass: KClass<out Activity> = SASInterstitialActivity::class

        private fun createLifecycleController(context: Context, remoteLogger: RemoteLogger): AdLifecycleController {
            return DefaultAdLifecycleController(
                context.applicationContext,
                300L,
                remoteLogger,
            )
        }

        /**
         * Assembles the default loading manager from the shared context info. One SessionStore
         * instance is given to both the renderer and the manager, and the renderer's URL callback
         * routes through openUrl.
         */
        private fun createAdLoadingManager(
            sasConfiguration: SASConfiguration,
            context: Context,
            contextInfo: AdContextInfo,
            lifecycleController: AdLifecycleController,
            remoteLoggerManager: RemoteLogger,
        ): AdLoadingManagerImpl {

            val sessionStore = SessionStore()
            val requestContext = AdRequestContext(contextInfo)
            val adRequest = AdRequest(requestContext, sasConfiguration.timestamp)
            val viewFactory = ViewFactory(context)
            val connectivityMonitor = ConnectivityMonitor(context.applicationContext)
            val deviceInfo: DeviceInfo = DeviceInfo.getInstance()
            val baseUrl: String = contextInfo.appInfo.baseUrl
            val sessionStorage = PreferencesStore(context.applicationContext)

            val adRenderer = AdRenderer(
                context.applicationContext,
                baseUrl,
                sessionStore,
                sessionStorage,
                { openUrl(context, it) },
            )

            return AdLoadingManagerImpl(
                adRequest,
                viewFactory,
                lifecycleController,
                connectivityMonitor,
                remoteLoggerManager,
                deviceInfo,
                sessionStore,
                adRenderer,
                contextInfo,
                sasConfiguration,
            )
        }

        private fun openUrl(context: Context, url: String) {
            // Opens the URL through UrlOpener built on the application context rather than the
            // caller's context.
            UrlOpener(context.applicationContext).open(url)
        }
    }
}
