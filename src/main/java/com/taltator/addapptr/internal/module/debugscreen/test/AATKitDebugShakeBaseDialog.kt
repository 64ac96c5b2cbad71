/*
 * Builds the text and list models shown on the debug bottom sheet from the AATKitDebugInfo
 * snapshot, with most sections switched on or off by AATKitDebugScreenConfiguration flags. Each
 * create*HtmlInfoObject method returns a fresh StringBuilder of HTML that uses b and br tags and
 * may also contain "\n" and "\t". createHtmlFromTest wraps that builder in an html document,
 * converts the newlines and tabs, and parses it into a Spanned. setHtmlText joins the two steps
 * for a TextView. The list builders produce ItemModel rows for recycler views instead of text.
 */
package com.taltator.addapptr.internal.module.debugscreen.test

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltator.addapptr.AATKitDebugScreenConfiguration
import com.taltator.addapptr.AdNetworkUtils
import com.taltator.addapptr.R
import com.taltator.addapptr.internal.Version
import com.taltator.addapptr.internal.http.AdRequestParams
import com.taltator.addapptr.internal.module.debugscreen.AATKitDebugInfo
import com.taltator.addapptr.internal.module.debugscreen.DebugScreenHelper
import com.taltator.addapptr.internal.module.debugscreen.PlacementDebugInfo
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.models.ItemModel
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.models.PlacementDebugInfoViewModel
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.models.TextViewModel

open class AATKitDebugShakeBaseDialog(
    context : Context,
    /**
     * Configuration for AATKitDebugShakeDialog
     */
    val configuration: AATKitDebugScreenConfiguration,
    /**
     * Object containing SDK info
     */
    val debugInfoObject: AATKitDebugInfo) : BottomSheetDialog(context, R.style.AATKitAppBottomSheetDialogTheme)
{
    /**
     * Returns an empty builder when showConsent is off. Otherwise it writes three labeled lines,
     * and any missing value is printed as the literal text "null".
     */
    protected fun createConsentHtmlInfoObject(): StringBuilder {
        // with runs the appends on the new builder and returns its last expression, which is the
        // builder itself.
        return with(StringBuilder()) {

            if (configuration.showConsent)
            {
                append("<b>Consent type: </b>")
                append(debugInfoObject.consentType ?: "null").append("<br>")
                append("<b>Used CMP: </b>")
                append(debugInfoObject.usedConsent ?: "null").append("<br>")
                append("<b>Consent string version: </b>")
                append(debugInfoObject.consentStringVersion ?: "null").append("<br>")
            }

            this
        }
    }

    /**
     * Passing ignoreConfig as true prints every section regardless of the configuration flags. The
     * AATKit and Android version lines are always printed.
     */
    protected fun createHomeHtmlInfoObject(ignoreConfig : Boolean = false): StringBuilder {
        return with(StringBuilder()) {
            append("<b>AATKit Version: </b>")
            append(Version.FULL_NAME).append("<br>")
            append("<b>Android Version: </b>")
            append(Build.VERSION.SDK_INT).append("<br>")

            if (ignoreConfig || configuration.showBundleId)
            {
                append("<b>App ID: </b>")
                append(AdRequestParams.getAppID()).append("<br>")
            }

            if (ignoreConfig || configuration.showAppVersion)
            {
                append("<b>App version: </b>")
                append(debugInfoObject.appVersion).append("<br>")
            }

            // Exactly one line is chosen here. A test bundle wins first, then a test ID that is
            // neither null nor 0, and otherwise "Live Mode" is printed. For example, a null
            // testBundleId with testId 0 prints Live Mode.
            if (ignoreConfig || configuration.showTestMode)
            {
                if (debugInfoObject.testBundleId != null)
                {
                    append("<b>Using test bundle: </b>")
                    append(debugInfoObject.testBundleId).append("<br>")
                }
                else if (debugInfoObject.testId != 0 && debugInfoObject.testId != null)
                {
                    append("<b>Using test ID: </b>")
                    append(debugInfoObject.testId).append("<br>")
                }
                else
                {
                    append("<b>Live Mode</b><br>")
                }
            }

            if (ignoreConfig || configuration.showAdvertisingId)
            {
                append("<b>Advertising ID: </b>")
                append(debugInfoObject.advertisingId ?: "Unavailable").append("<br>")
            }
            if (ignoreConfig || configuration.showDeviceType)
            {
                append("<b>Device type: </b>")
                // This is the last entry and it gets no trailing br, unlike the lines before it.
                append(debugInfoObject.deviceType)
            }

            this
        }
    }

    /**
     * The replacements run after wrapping, so they apply to the caller's text as a whole. For
     * example, "\t Is loading" becomes four &nbsp; entities followed by " Is loading". Null image
     * getter and tag handler arguments mean img tags load no pictures and unknown tags get the
     * default handling.
     */
    protected fun createHtmlFromTest(text : StringBuilder): Spanned {
        val htmlText = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><body>$text</body></html>"
                .replace("\n", "<br>")
                .replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;")
        val fromHtml = Html.FROM_HTML_MODE_COMPACT
        return Html.fromHtml(htmlText, fromHtml, null, null)
    }

    /**
     * Each of the five sections appears only when its flag is on and its list is non-empty.
     * Sections after the first begin with an extra br to leave a blank line. Entries for removed
     * SDKs show only the network name with no SDK version, and extra SDK strings are appended as
     * given.
     */
    protected fun createLibrariesHtmlInfoObject(): StringBuilder {
        return with(StringBuilder()) {
            if (configuration.showAvailableNetworks && debugInfoObject.availableAdNetworks.isNotEmpty())
            {
                append("<b>Available networks:</b><br>")
                for (network in debugInfoObject.availableAdNetworks) {
                    append(network.toString() + " - " + AdNetworkUtils.getSDKVersionName(network)).append("<br>")
                }
            }

            if (configuration.showDisabledNetworks && debugInfoObject.disabledAdNetworks.isNotEmpty())
            {
                append("<br><b>Networks disabled from code:</b><br>")
                for (network in debugInfoObject.disabledAdNetworks) {
                    append(network.toString() + " - " + AdNetworkUtils.getSDKVersionName(network)).append("<br>")
                }
            }

            if (configuration.showRemovedNetworkSDKs && debugInfoObject.removedAdNetworks.isNotEmpty())
            {
                append("<br><b>Networks with removed SDKs:</b><br>")
                for (network in debugInfoObject.removedAdNetworks) {
                    append(network.toString()).append("<br>")
                }
            }

            if (configuration.showUnsupportedNetworks && debugInfoObject.unsupportedAdNetworks.isNotEmpty())
            {
                append("<br><b>Networks not supported on this device:</b><br>")
                for (network in debugInfoObject.unsupportedAdNetworks) {
                    append(network.toString() + " - " + AdNetworkUtils.getSDKVersionName(network)).append("<br>")
                }
            }

            if (configuration.showExtraSDKs && debugInfoObject.extraSDKs.isNotEmpty())
            {
                append("<br><b>Extra SDKs:</b><br>")
                for (network in debugInfoObject.extraSDKs) {
                    append(network).append("<br>")
                }
            }

            this
        }
    }

    /**
     * Creates one row per history entry, labeled with that entry's network name. A null
     * placementHistory yields an empty list.
     */
    protected fun createPlacementFromPlacementDebugInfo(placeDebugInfo : PlacementDebugInfo): ArrayList<ItemModel> {
        val recyclerData = ArrayList<ItemModel>()
        placeDebugInfo.placementHistory?.let {
            for (placeHistoryInfo in it){
                recyclerData.add(PlacementDebugInfoViewModel(placeHistoryInfo.networkName, placeHistoryInfo))
            }
        }

        return recyclerData
    }

    /**
     * For each placement, writes a header line followed by tab-indented details. Optional lines
     * are skipped when the auto-reload interval is 0, when the initial delay is 0 (this also hides
     * remaining time), when the loaded-ads name is empty, and when the attached ads are null or
     * empty.
     */
    protected fun createPlacementsHtmlInfoObject(): StringBuilder {
        val builder = StringBuilder()
        for (placement in debugInfoObject.placementDebugInfo){
            builder.append("Placement Name: ${placement.placementName}, type: ${placement.placementType}<br>")
            placement.lastShownAdNetworkName?.let {
                if(it.isNotEmpty()) {
                    // Adds one more tab to nested lines so they sit deeper than the label. For
                    // example, "A\n\tB" becomes "A\n\t\tB".
                    val modifiedText = "\t <b>Last shown ad network name: ${it.replace("\n\t", "\n\t\t")}</b>"
                    builder.append("$modifiedText<br>")
                }
            }
            placement.activeFrequencyCapping?.let {
                builder.append("\t Active Frequency Capping: ${DebugScreenHelper.describeFrequencyCapping(it)}<br>")
            }
            if (placement.bannerAutoReloadInterval != 0L)
                builder.append("\t Banner AutoReload Interval: ${placement.bannerAutoReloadInterval}<br>")
            if (placement.initialDelay != 0L){
                builder.append("\t Initial delay: ${placement.initialDelay}<br>")
                builder.append("\t\t Remaining time: ${placement.remainingTime}<br>")
            }
            builder.append("\t Is ad quality enabled: ${placement.isAdQualityActive}<br>")
            if (placement.loadedAdsNetworkName.isNotEmpty()){
                // Puts two tabs after every line break, so each loaded ad lines up under the
                // "Loaded ads:" label.
                val modifiedText = "\t Loaded ads: <br>\t\t${placement.loadedAdsNetworkName.replace("\n","\n\t\t")}"
                builder.append("$modifiedText<br>")
            }
            builder.append("\t Is loading new ad: ${placement.isLoadingNewAd}<br>")
            placement.adsAttachedToLayout?.let {
                if (it.isNotEmpty()){
                    builder.append("\t Ads attached to layout: ")
                    // joinToString uses its default ", " separator, so this lists the network name
                    // of each attached ad.
                    builder.append(it.joinToString {
                        ad -> ad.config.network.name
                    })
                    builder.append("<br>")
                }
            }
        }
        return builder
    }

    /**
     * Creates one row per placement, labeled by placementName and carrying the whole
     * PlacementDebugInfo.
     */
    protected fun createPlacementsList() : List<ItemModel> =
        debugInfoObject.placementDebugInfo.map { placementInfo ->
            TextViewModel(placementInfo.placementName, placementInfo)
        }

    /**
     * Converts passed debug info to HTML and shows it as selectable text.
     */
    protected fun TextView.setHtmlText(debugInfo: StringBuilder){
        text = createHtmlFromTest(debugInfo)
        // Makes the rendered text selectable so the user can copy it.
        setTextIsSelectable(true)
    }
}
