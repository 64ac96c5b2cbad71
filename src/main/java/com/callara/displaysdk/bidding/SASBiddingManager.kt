/*
 * SASBiddingManager loads one ad for a placement and turns the first ad in the response into a
 * SASBiddingAdResponse that carries its price and currency. loadAd launches a coroutine on
 * Dispatchers.Main that runs loadAdCoroutine. Each outcome is posted to the listener through a
 * Handler bound to the caller's looper. The loadJob field is the shared state: while it holds an
 * unfinished job, another loadAd call reports PENDING_AD_LOADING instead of starting a second
 * load. Collaborators are built fresh on every load through the constructor's factory lambdas,
 * whose defaults live in the companion object.
 */
package com.callara.displaysdk.bidding

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.callara.displaysdk.exception.SASException
import core.AdFormatType
import core.AdLoadingManager
import core.AdLoadingManagerImpl
import core.AdPlacement
import core.AdRequestAdapter
import core.AdResponse
import core.AdViewControllerFactory
import core.AppInfoProvider
import core.BrowserLauncher
import core.BuildInfo
import core.ContextInfo
import core.DefaultSasConfiguration
import core.DeviceInfoProvider
import core.EnvironmentProvider
import core.FormatType
import core.HttpClientFactory
import core.HttpRequestBuilder
import core.JsonSerializer
import core.LifecycleController
import core.LifecycleControllerImpl
import core.Logger
import core.Price
import core.RemoteLoggerManager
import core.RemoteLoggerManagerImpl
import core.SasConfiguration
import core.TimeProvider
import core.TrackingVerificationEvaluator
import core.UrlBuilder
import core.UserInfoProvider
import core.ViewVisibilityEvaluatorFactory
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Class that loads an ad in order to obtain its bidding information.
 *
 * A single instance requests one ad at a time.
 */
public class SASBiddingManager(
    context: Context,
    private val adPlacement: AdPlacement,
    private val formatType: FormatType,
    private val currency: Currency,
    private val sasConfiguration: SasConfiguration = DefaultSasConfiguration,
    private val adLoadingManagerFactory: (ContextInfo, LifecycleController, RemoteLoggerManager) -> AdLoadingManager = { contextInfo, lifecycleController, remoteLoggerManager ->
        createAdLoadingManager(sasConfiguration, currency, context, contextInfo, lifecycleController, remoteLoggerManager)
    },
    private val remoteLoggerManagerFactory: (AdFormatType, ContextInfo, SasConfiguration) -> RemoteLoggerManager = { adFormatType, ctx, configuration ->
        createRemoteLoggerManager(adFormatType, ctx, configuration)
    },
    private val creationTimeProvider: () -> Long = { currentTimeMillis() }
) {
    // Delegates with DefaultSasConfiguration, so the default factories and clock apply.
    public constructor(
        context: Context,
        adPlacement: AdPlacement,
        formatType: FormatType,
        currency: Currency,
    ) : this(context, adPlacement, formatType, currency, DefaultSasConfiguration)

    // The callback that is called when receiving the ad response
    public var listener: BiddingManagerListener? = null

    // Non-null only while a load runs or just after it; the coroutine sets it back to null once a
    // result or SASException has been posted.
    private var loadJob: Job? = null

    // Replaced on every loadAd call, so callbacks reach the looper of the thread that called
    // loadAd last; a thread with no looper falls back to the main looper.
    private var handler: Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val appContext: Context = context.applicationContext

    /**
     * Request a new ad.
     *
     * A single instance of this class does not handle multiple requests at the same time.
     *
     * The [SASBiddingAdResponse] that has been created upon response reception is available by
     * overriding [BiddingManagerListener.onBiddingManagerAdLoaded].
     *
     * If an error occurs during the ad loading process,
     * [BiddingManagerListener.onBiddingManagerAdFailedToLoad] is called.
     */
    public fun loadAd() {
        // Captured before the pending check, so even the PENDING_AD_LOADING callback goes to the
        // current caller's looper.
        handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        val currentJob = loadJob
        // A previous load is still running
        if (currentJob != null && !currentJob.isCompleted) {
            // Posted rather than called directly, so the listener hears of the rejection
            // asynchronously, and the load already running goes on untouched.
            handler.post { reportLoadFailure(this) }
            return
        }

        cancelLoadJob()

        // A new scope is made for each load. Only a SASException reaches the failure callback. A
        // job that ends another way still counts as completed, so the check above lets the next
        // call start.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                val biddingAdResponse: SASBiddingAdResponse = loadAdCoroutine()
                handler.post {
                    Logger.info("SASBiddingManager did load ad successfully")
                    listener?.onBiddingManagerAdLoaded(biddingAdResponse)
                }
            } catch (sasException: SASException) {
                handler.post {
                    Logger.error("SASBiddingManager did fail to load ad: $sasException")
                    listener?.onBiddingManagerAdFailedToLoad(sasException)
                }
            }
            // Runs on the Main dispatcher after either branch has posted its callback. From here
            // on, a new loadAd is accepted.
            loadJob = null
        }
    }

    @Throws(SASException::class)
    private suspend fun loadAdCoroutine(): SASBiddingAdResponse {
        val adFormatType = formatType.toInternalFormatType()
        val httpClientFactory = HttpClientFactory
        val httpRequestBuilder = HttpRequestBuilder.getSharedInstance()
        val environmentProvider = EnvironmentProvider
        val appInfoProvider = AppInfoProvider(appContext, sasConfiguration.appIdentifier)
        val deviceInfoProvider = DeviceInfoProvider.getSharedInstance(appContext)
        val buildConfiguration = BuildInfo.getConfiguration()
        val contextInfo = ContextInfo(httpClientFactory, httpRequestBuilder, environmentProvider, appInfoProvider, deviceInfoProvider, buildConfiguration)
        val remoteLoggerManager = remoteLoggerManagerFactory(adFormatType, contextInfo, sasConfiguration)
        val lifecycleController = LifecycleControllerImpl(appContext, protectionDuration = 0, remoteLoggerManager = remoteLoggerManager)
        val adLoadingManager = adLoadingManagerFactory(contextInfo, lifecycleController, remoteLoggerManager)

        // Requests only this manager's format, so the response is expected to hold ads of that
        // single type.
        return adLoadingManager.loadAd(adPlacement, listOf(adFormatType))
            .let { response ->
                try {
                    // Every step in this block can throw. first() throws on an empty ads list, and
                    // the casts throw if price is not a Double (for example an Int 2) or currency
                    // is not a String. Any such exception becomes the AD_LOADING_ERROR below.
                    val biddingBidId = response.ads.first()
                    val nicePrice = biddingBidId.price as Double
                    val currencyStr = biddingBidId.currency as String
                    // The stored AdResponse wraps only the chosen ad with a null error, and
                    // creationDate is taken from creationTimeProvider when the response is built,
                    // not when it was requested.
                    SASBiddingAdResponse(
                        adPlacement = adPlacement,
                        price = Price(
                            price = nicePrice,
                            currency = Currency.fromCode(currencyStr),
                        ),
                        formatType = formatType,
                        adResponse = AdResponse(listOf(biddingBidId), error = null),
                        creationDate = creationTimeProvider(),
                    )
                } catch (e: Exception) {
                    // Every failure in the block, including one from Currency.fromCode, maps to
                    // this one type and message, and the original exception is not attached.
                    throw SASException(
                        SASException.Type.AD_LOADING_ERROR,
                        "The received ad does not contain valid bidding price information"
                    )
                }
            }
    }

    private fun cancelLoadJob() {
        loadJob?.cancel()
    }

    // Both methods are invoked on the handler's looper, never directly from the coroutine.
    public interface BiddingManagerListener {
        public fun onBiddingManagerAdLoaded(biddingAdResponse: SASBiddingAdResponse)

        public fun onBiddingManagerAdFailedToLoad(e: SASException)
    }

    private companion object {
        /**
         * Default wiring for the loader. requestTimeout and the manager's currency go to
         * AdRequestAdapter, and link clicks from created ad views go through openUrl.
         */
        private fun createAdLoadingManager(
            sasConfiguration: SasConfiguration,
            currency: Currency,
            context: Context,
            contextInfo: ContextInfo,
            lifecycleController: LifecycleController,
            remoteLoggerManager: RemoteLoggerManager,
        ): AdLoadingManager {
            val jsonSerializer = JsonSerializer()
            val urlBuilder = UrlBuilder(contextInfo)
            val requestTimeout: Long = sasConfiguration.requestTimeout
            val prebidAdapter = AdRequestAdapter(urlBuilder, requestTimeout, currency)
            val userProvider = UserInfoProvider(context)
            val timeProvider = TimeProvider(context)
            val trackingVerificationEvaluator = TrackingVerificationEvaluator.getInstance()
            val userAgent = contextInfo.deviceInfoProvider.userAgent
            val viewVisibilityEvaluatorFactory = ViewVisibilityEvaluatorFactory(context)
            val browserLauncher = AdViewControllerFactory(
                context,
                userAgent,
                jsonSerializer,
                viewVisibilityEvaluatorFactory,
                { url: String -> openUrl(context, url) }
            )

            return AdLoadingManagerImpl(
                adapter = prebidAdapter,
                userProvider = userProvider,
                lifecycleController = lifecycleController,
                timeProvider = timeProvider,
                remoteLoggerManager = remoteLoggerManager,
                trackingVerificationEvaluator = trackingVerificationEvaluator,
                jsonSerializer = jsonSerializer,
                browserLauncher = browserLauncher,
                contextInfo = contextInfo,
                configuration = sasConfiguration
            )
        }

        /**
         * Builds a new BrowserLauncher for each URL opened.
         */
        private fun openUrl(context: Context, url: String) {
            val browserLauncher = BrowserLauncher(context)
            browserLauncher.open(url)
        }

        private fun createRemoteLoggerManager(adFormatType: AdFormatType, contextInfo: ContextInfo, sasConfiguration: SasConfiguration): RemoteLoggerManager {
            return RemoteLoggerManagerImpl(adFormatType, contextInfo, sasConfiguration)
        }

        /**
         * Milliseconds since the Unix epoch.
         */
        private fun currentTimeMillis(): Long {
            return Date().time
        }

        /**
         * Reads the listener when the posted task runs, so a listener set or cleared after loadAd
         * but before that point is the one affected.
         */
        private fun reportLoadFailure(manager: SASBiddingManager) {
            val e = SASException(SASException.Type.PENDING_AD_LOADING)
            Logger.error("SASBiddingManager did fail to load ad: $e")
            manager.listener?.onBiddingManagerAdFailedToLoad(e)
        }
    }
}
