/*
 * Wraps an ad creative in an HTML page, shows it in an MRAIDView, and turns the MRAID view's
 * callbacks into the base banner's listener notifications. A subclass fetches a creative and calls
 * prepareBannerView. The listener created there remembers whether an expand is pending, so only a
 * close that follows an expand reports dismissal. unloadInternal destroys the view and clears the
 * reference.
 */
package com.taltator.addapptr.internal.ad.banners

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.mraid.MRAIDView
import com.taltator.addapptr.mraid.MRAIDViewListener

/**
 * Handles creation and communication of MRAID banner. Used in RubiconBanner.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal abstract class MraidBannerAd : BannerAd() {
    /**
     * Set only by prepareBannerView and cleared by unloadInternal, so it is null before a creative
     * arrives and after unloading.
     */
    var bannerView: MRAIDView? = null
        private set

    private fun createListener(): MRAIDViewListener {
        return object : MRAIDViewListener {
            /**
             * True only between onExpand and the next onClose or onOpenBrowser, so dismissal is
             * reported at most once per expand.
             */
            private var shouldNotifyClose = false

            override fun onResize(
                width: Int,
                height: Int,
                offsetX: Int,
                offsetY: Int,
            ): Boolean {
                // Returning false declines every resize request from the creative.
                return false
            }

            override fun onClose() {
                if (shouldNotifyClose) {
                    shouldNotifyClose = false
                    fallbackNotifyListenerThatAdWasDismissed()
                }
            }

            override fun onExpand() {
                shouldNotifyClose = true
                notifyListenerPauseForAd()
                notifyListenerThatAdWasClicked()
            }

            override fun onFailedToLoad(reason: String) {
                notifyListenerThatAdFailedToLoad(reason)
            }

            override fun onLoaded() {
                notifyListenerThatAdWasLoaded()
            }

            override fun onOpenBrowser() {
                // Opening a browser clears the pending close, so a close after expand-then-browser
                // reports no dismissal.
                shouldNotifyClose = false
                notifyListenerPauseForAd()
                notifyListenerThatAdWasClicked()
            }
        }
    }

    fun prepareBannerView(
        creative: String,
        baseUrl: String?,
    ) {
        // Table and table-cell styling centres the creative vertically, and the center tag centres
        // it horizontally, within a view-sized body.
        val htmlString =
            "<html><head>" +
                "<style>body {width: 100%; height: 100%; padding:0; margin:0; display: table; } center {display: table-cell; vertical-align: middle;}</style>" +
                "</head><body><center>$creative</center></body></html>"
        // Each view gets a fresh listener, so shouldNotifyClose starts false for every prepared
        // view.
        bannerView = MRAIDView(activity, baseUrl, htmlString, null, createListener())
    }

    public override fun unloadInternal() {
        if (bannerView != null) {
            bannerView!!.destroy()
        }
        bannerView = null
    }
}
