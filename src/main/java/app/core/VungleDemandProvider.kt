package app.core

import com.valtator.request.d
import com.valtator.request.i
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError

object VungleDemandProvider : AdNetworkAdapter, InitializationListener {
    /**
     * When the Vungle SDK has finished initializing, this method will be called.
     */
    override fun onSuccess() {
        log(4, "Vungle successfully initialized")
    }

    /**
     * If there is an issue initializing the Vungle SDK this method will be called.
     */
    override fun onError(vungleError: VungleError) {
        log(5, "Error initializing Vungle: ${vungleError.localizedMessage}")
    }

    /** Attaches the Vungle bidding token to the request when one is available. */
    override suspend fun interceptRequest(request: d): InterceptResult? {
        // A null bidding token gives a null result, which leaves the request without Vungle
        // params. A non-null token is sent in the userAgent field of StartParams.
        return VungleAds.fetchBiddingToken(SdkInitializer.appContext)?.let {
            InterceptResult(RequestParams.StartParams(userAgent = it))
        }
    }

    /**
     * Initialize the Vungle SDK with your `vungleAppId`
     *
     * @param appId Your Vungle App ID
     * @param callback Optional callback for the initialization status
     */
    @JvmStatic
    fun initializeWithCallback(appId: String, callback: InitializationListener = this) {
        // The SDK starts only once. A later call skips init, so its callback is never invoked.
        if (!VungleAds.isInitialized()) {
            VungleAds.init(SdkInitializer.appContext, appId, callback)
        }
        // This runs on every call, even when the SDK was already initialized.
        VungleAds.setIntegrationName("Valtator", "2.37.4")
        i.b_4.add(this)
    }

    @JvmStatic
    fun initialize(appId: String) = initializeWithCallback(appId)
}
