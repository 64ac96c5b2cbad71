/*
 * Loads and shows a Display.io banner for the mediation layer. loadInternal starts asynchronous
 * SDK setup through DisplayIoHelper; on success handleOnSuccess maps the requested BannerSize to a
 * placement lookup, which stores the placement in one of four fields and sends an ad request. The
 * request listener records the received ad, its price and ids, binds the placement's container
 * into a fresh ad view and reports the load. The event listener forwards clicks, shows and closes.
 * The getters then hand the view, price, size and ids to the base class.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RestrictTo

import com.calsavex.ads.Controller
import com.calsavex.ads.ads.Ad
import com.calsavex.ads.ads.AdUnitType
import com.calsavex.ads.containers.InlineContainer
import com.calsavex.ads.containers.InterscrollerContainer
import com.calsavex.ads.exceptions.DIOError
import com.calsavex.ads.exceptions.DioSdkException
import com.calsavex.ads.listeners.AdEventListener
import com.calsavex.ads.listeners.AdRequestListener
import com.calsavex.ads.placements.BannerPlacement
import com.calsavex.ads.placements.InlinePlacement
import com.calsavex.ads.placements.InterscrollerPlacement
import com.calsavex.ads.placements.MediumRectanglePlacement
import com.calsavex.ads.placements.Placement
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.PriceInfo
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.DisplayIoHelper
import com.taltator.addapptr.internal.http.GetRequest
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.AdNetworkConfigurationsHelper
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.Utils

@RestrictTo
class DisplayIOBanner() : BannerAd() {
    /**
     * Stays null until onAdReceived binds a container into it, so getBannerView returns null
     * before a successful load.
     */
    private var adView: ViewGroup? = null
    /**
     * Each load path sets one of these four placement fields. onAdReceived checks them in this
     * order and binds through the first one that is not null.
     */
    private var interscrollerPlacement: InterscrollerPlacement? = null
    private var inlinePlacement: InlinePlacement? = null
    private var bannerPlacement: BannerPlacement? = null
    private var mediumRectanglePlacement: MediumRectanglePlacement? = null
    private var loadedAd: Ad? = null
    /**
     * Only set for interscroller and inline placements; banner and medium rectangle loads leave it
     * null.
     */
    private var customSize: CustomSize? = null
    /**
     * Built from the ad's ecpm in USD; stays null when the ad carries no ecpm.
     */
    private var price: com.taltator.addapptr.internal.ad.Ad.Price? = null

    // Reported through the additional info
    private var creativeId: String? = null
    /**
     * Reported under the label "bidder" in getAdditionalInfo.
     */
    private var campaignId: String? = null

    /**
     * Returns true as soon as setup is started. Success or failure reaches the listener later,
     * from the DisplayIoHelper callback or the ad request listener.
     */
    override fun loadInternal(
        activity: Activity,
        adId: String,
        size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?,
        waterfallId: String,
        gpid: String?,
    ): Boolean {
        DisplayIoHelper.initializeAndExtractPlacementId(activity, adId) { result ->
            when (result) {
                is ActionResult.Success -> handleOnSuccess(size, result.value)
                is ActionResult.Error -> notifyListenerThatAdFailedToLoad(result.message)
            }
        }
        return true
    }

    /**
     * MultipleSizes selects an interscroller or inline sub-placement from the extra info. The
     * three fixed sizes share setupBanner, and any other size fails the load. A DioSdkException
     * from the placement lookups is logged and also turned into a load failure.
     */
    private fun handleOnSuccess(size: BannerSize, placementId: String): Boolean {
        try {
            return when (size) {
                BannerSize.MultipleSizes -> setupMultiSizePlacement(placementId)
                BannerSize.Banner300x250,
                BannerSize.Banner320x53,
                BannerSize.Banner320x50,
                -> setupBanner(placementId)

                else -> {
                    notifyListenerThatAdFailedToLoad("Unsupported size")
                    false
                }
            }
        } catch (e: DioSdkException) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.log(Log.WARN, Logger.formatMessage(this, "Exception when getting Display.io placement: ${e.message}"))
            }
            notifyListenerThatAdFailedToLoad("Exception when getting Display.io placement: ${e.message}")
            return false
        }
    }

    /**
     * The SDK's placement type decides the branch, not the requested size, so any of the three
     * fixed sizes can end up as a banner or a medium rectangle.
     */
    private fun setupBanner(placementId: String): Boolean {
        when (val placement = Controller.getInstance().getPlacement(placementId)) {
            is BannerPlacement -> {
                bannerPlacement = placement
                createAdRequest(placement)
            }

            is MediumRectanglePlacement -> {
                mediumRectanglePlacement = placement
                createAdRequest(placement)
            }

            else -> {
                notifyListenerThatAdFailedToLoad("Display.io return a non-banner placement")
                return false
            }
        }
        return true
    }

    private fun setupMultiSizePlacement(placementId: String): Boolean {
        // Extra info must be exactly one "key=value" pair. For example, "type=Inline" splits to
        // ["type", "Inline"] and matches inline because the value is compared case-insensitively.
        // "type=a=b" splits into three parts and fails, and a null extraInfo fails with "Invalid
        // extra info: (null)".
        val adTypeInfo = config.extraInfo?.split("=")
        if (adTypeInfo != null && adTypeInfo.size == 2) {
            if (adTypeInfo[0] == "type" && adTypeInfo[1].equals("interscroller", true)) {
                when (val placement = Controller.getInstance().getInlineSubPlacement(placementId, AdUnitType.INTERSCROLLER)) {
                    is InterscrollerPlacement -> {
                        interscrollerPlacement = placement
                        createAdRequest(placement)
                        return true
                    }

                    else -> {
                        notifyListenerThatAdFailedToLoad("Display.io return a non-interscroller placement")
                        return false
                    }
                }
            } else if (adTypeInfo[0] == "type" && adTypeInfo[1].equals("inline", true)) {
                when (val placement = Controller.getInstance().getInlineSubPlacement(placementId, AdUnitType.INLINE)) {
                    is InlinePlacement -> {
                        inlinePlacement = placement
                        createAdRequest(placement)
                        return true
                    }

                    else -> {
                        notifyListenerThatAdFailedToLoad("Display.io return a non-inline placement")
                        return false
                    }
                }
            }
        }
        notifyListenerThatAdFailedToLoad("Invalid extra info: ($adTypeInfo)")
        return false
    }

    /**
     * The caller stores the placement in its field before calling this, so the request listener
     * can find it when the ad arrives. Targeting is applied to the builder before build, because
     * the built request is not modified afterwards.
     */
    private fun createAdRequest(placement: Placement) {
        val adRequestBuilder = placement.newAdRequestBuilder()

        DisplayIoHelper.setupTargeting(adRequestBuilder, targetingInformation)

        val adRequest = adRequestBuilder.build()
        adRequest.setAdRequestListener(createAdRequestListener())
        adRequest.requestAd()
    }

    private fun createAdRequestListener(): AdRequestListener {
        return object : AdRequestListener {
            /**
             * The ad, price and ids are stored before any view work, so they are kept even if
             * binding below throws.
             */
            override fun onAdReceived(ad: Ad?) {
                this@DisplayIOBanner.loadedAd = ad

                ad?.ecpm?.let {
                    price = com.taltator.addapptr.internal.ad.Ad.Price(it, PriceInfo.Currency.USD)
                }

                ad?.nurl?.let {
                    // Replaces the literal ${AUCTION_MIN_TO_WIN} macro with the ecpm's string
                    // form; for example, an ecpm of 1.5 substitutes "1.5".
                    val nurl = it.replace("\${AUCTION_MIN_TO_WIN}", ad.ecpm.toString())
                    GetRequest(nurl, null, null)
                }

                creativeId = ad?.creativeId
                campaignId = ad?.getCampaignId()

                ad?.setEventListener(createEventListener())

                // Placements are tried in the field order above through the elvis chain, and only
                // the branch that runs creates adView.
                try {
                    interscrollerPlacement?.let {
                        it.setReveal(false)

                        // The configured height, or the 400 default, is treated as dp and
                        // converted to pixels. The same pixel value is used for both the container
                        // and customSize.
                        val interscrollerHeight = getInterscrollerHeight()
                        // If the container is not an InterscrollerContainer, the cast throws and
                        // the catch below reports a load failure.
                        val container = it.getContainer(ad?.requestId) as InterscrollerContainer
                        container.setInterscrollerHeight(interscrollerHeight)
                        // The optional top offset from the network options is truncated to an Int
                        // before it is applied.
                        AdNetworkConfigurationsHelper.adNetworkOptions?.displayIOBanner?.interscrollerTopOffset?.let { offset ->
                            container.setInterscrollerOffset(offset.toInt())
                        }
                        adView = InlineContainer.getAdView(activity)
                        // Full width, with the interscroller's pixel height as the fixed height.
                        customSize = CustomSize(ViewGroup.LayoutParams.MATCH_PARENT, interscrollerHeight, true)
                        container.bindTo(adView)
                    } ?: inlinePlacement?.let {
                        val container = it.getContainer(ad?.requestId) as InlineContainer
                        adView = InlineContainer.getAdView(activity)
                        // Full width, with the height left to the content.
                        customSize = CustomSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                        container.bindTo(adView)
                    } ?: bannerPlacement?.let {
                        val container = it.getContainer(ad?.requestId)
                        adView = InlineContainer.getAdView(activity)
                        container.bindTo(adView)
                    } ?: mediumRectanglePlacement?.let {
                        val container = it.getContainer(ad?.requestId)
                        adView = InlineContainer.getAdView(activity)
                        container.bindTo(adView)
                    }
                    // Reached only after binding completes, so listeners see the load only once
                    // adView is set for the matching placement.
                    notifyListenerThatAdWasLoaded()
                } catch (e: Exception) {
                    if (Logger.isLoggable(Log.ERROR)) {
                        Logger.log(Log.ERROR, Logger.formatMessage(this@DisplayIOBanner, "Exception when showing Display.io ad"), e)
                    }
                    notifyListenerThatAdFailedToLoad("Exception when showing Display.io ad: ${e.message}")
                }
            }

            /**
             * A request error and a no-fill produce the same failure message, so the two cannot be
             * told apart downstream.
             */
            override fun onFailedToLoad(p0: DIOError?) {
                notifyListenerThatAdFailedToLoad("Ad request failed: ${p0?.message}")
            }

            override fun onNoAds(p0: DIOError?) {
                notifyListenerThatAdFailedToLoad("Ad request failed: ${p0?.message}")
            }
        }
    }

    private fun createEventListener(): AdEventListener {
        return object : AdEventListener {
            override fun onAdStarted(p0: Ad?) {
            }

            override fun onAdCompleted(p0: Ad?) {
            }

            /**
             * The pause notification is sent before the click notification.
             */
            override fun onClicked(p0: Ad?) {
                notifyListenerPauseForAd()
                notifyListenerThatAdWasClicked()
            }

            /**
             * A close and a failed show (below) both end in the same fallback dismissal.
             */
            override fun onClosed(p0: Ad?) {
                fallbackNotifyListenerThatAdWasDismissed()
            }

            override fun onFailedToShow(p0: Ad?, p1: DIOError?) {
                if (Logger.isLoggable(Log.WARN)) {
                    Logger.log(Log.WARN, Logger.formatMessage(this@DisplayIOBanner, "onFailedToShow called after showing the Display.io ad: ${p1?.message}."))
                }
                fallbackNotifyListenerThatAdWasDismissed()
            }

            override fun onShown(p0: Ad?) {
                notifyListenerThatAdIsShown()
            }

            override fun onSoundToggle(p0: Boolean) {
            }
        }
    }

    /**
     * Closes the SDK ad before dropping the reference. Price, ids, customSize and the other three
     * placement fields are not reset here.
     */
    override fun unloadInternal() {
        interscrollerPlacement = null
        adView = null
        loadedAd?.close()
        loadedAd = null
    }

    override fun getBannerView(): View? = adView

    override fun getPrice(): com.taltator.addapptr.internal.ad.Ad.Price? = price

    /**
     * Before any ad is received, this yields "bidder:null creativeId:null".
     */
    override fun getAdditionalInfo() = "bidder:$campaignId creativeId:$creativeId"

    override fun getCustomSize(): CustomSize? = customSize

    /**
     * Network options override the default height; the value is passed to Utils.convertDpToPixel
     * with the current activity.
     */
    private fun getInterscrollerHeight(): Int {
        val defaultHeight = INTERSCROLLER_DEFAULT_HEIGHT
        val height = AdNetworkConfigurationsHelper.adNetworkOptions?.displayIOBanner?.interscrollerHeight ?: defaultHeight
        return Utils.convertDpToPixel(activity, height)
    }

    /**
     * These placement accessors read and replace the fields that onAdReceived checks, so setting
     * one changes which branch binds the view.
     */
    fun getInterscrollerPlacement(): InterscrollerPlacement? = interscrollerPlacement

    fun getInlinePlacement(): InlinePlacement? = inlinePlacement

    fun getBannerPlacement(): BannerPlacement? = bannerPlacement

    fun getMediumRectanglePlacement(): MediumRectanglePlacement? = mediumRectanglePlacement

    fun setInterscrollerPlacement(interscrollerPlacement: InterscrollerPlacement?) {
        this.interscrollerPlacement = interscrollerPlacement
    }

    fun setInlinePlacement(inlinePlacement: InlinePlacement?) {
        this.inlinePlacement = inlinePlacement
    }

    fun setBannerPlacement(bannerPlacement: BannerPlacement?) {
        this.bannerPlacement = bannerPlacement
    }

    fun setMediumRectanglePlacement(mediumRectanglePlacement: MediumRectanglePlacement?) {
        this.mediumRectanglePlacement = mediumRectanglePlacement
    }

    /**
     * Replacing the view here also changes what getBannerView returns.
     */
    fun getAdView(): ViewGroup? = adView

    fun setAdView(adView: ViewGroup?) {
        this.adView = adView
    }

    fun getLoadedAd(): Ad? = loadedAd

    /**
     * The ad set here is the one unloadInternal closes.
     */
    fun setLoadedAd(loadedAd: Ad?) {
        this.loadedAd = loadedAd
    }

    companion object {
        /**
         * Default interscroller height in dp, used when no configured height exists.
         */
        private const val INTERSCROLLER_DEFAULT_HEIGHT = 400
    }
}
