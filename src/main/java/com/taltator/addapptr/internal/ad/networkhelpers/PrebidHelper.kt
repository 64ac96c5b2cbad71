/*
 * Sets up Prebid Mobile from a pipe-delimited extraInfo string and returns the ad unit to request.
 * initAndExtractAdUnit returns null on empty input or when the Prebid classes cannot be loaded.
 * Otherwise parseExtraInfo yields host, account and ad unit. The resolved host URL, the account, a
 * fixed 3000 and the child-directed flag are then passed to PrebidMobile and TargetingParams.
 * Parse errors and thrown exceptions are logged and turned into null, so callers never see an
 * exception.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.Logger
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.TargetingParams

object PrebidHelper {
    enum class PrebidRequestStatus {
        IDLE,
        REQUESTED,
        RESPONDED,
        TIMEOUT
    }

    /**
     * Cached outcome of the class lookup; null means it has not run yet.
     */
    private var _hasPrebidLibrary: Boolean? = null
    internal val hasPrebidLibrary: Boolean
        get() {
            if (_hasPrebidLibrary == null) {
                _hasPrebidLibrary =
                    try {
                        // Passing false for initialize only checks that the class can be loaded,
                        // without running its static initializers.
                        Class.forName(
                            "org.prebid.mobile.PrebidMobile",
                            false,
                            PrebidHelper::class.java.classLoader
                        )
                        true
                    } catch (e: ClassNotFoundException) {
                        false
                    }
            }
            return _hasPrebidLibrary == true
        }

    fun initAndExtractAdUnit(context: Context, extraInfo: String?): String? {
        // Missing or empty extraInfo returns null silently, before the library check and without a
        // warning.
        if (extraInfo.isNullOrEmpty()) {
            return null
        }
        if (!hasPrebidLibrary) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.log(Log.WARN, Logger.formatMessage(PrebidHelper::class.java, "Prebid library not available"))
            }
            return null
        }

        // Any exception from parsing or from the PrebidMobile and TargetingParams calls is caught
        // and logged, and null is returned.
        return try {
            val result = parseExtraInfo(extraInfo)
            if (result is ActionResult.Error) {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.log(
                        Log.ERROR,
                        Logger.formatMessage(
                            PrebidHelper::class.java,
                            "Failed to initialize Prebid library: ${result.message}"
                        )
                    )
                }
                return null
            }
            // The Error branch has already returned, so the result here is a Success.
            val value = (result as ActionResult.Success).value

            // "appnexus" and "rubicon" are shorthands for fixed endpoints; any other prebidHost
            // value is used as the URL itself.
            when (value.prebidHostUrl) {
                "appnexus" ->
                    PrebidMobile.o(
                        context,
                        "https://ib.adnxs.com/openrtb2/prebid",
                        null
                    )
                "rubicon" ->
                    PrebidMobile.o(
                        context,
                        "https://prebid-server.rubiconproject.com/openrtb2/auction",
                        null
                    )
                else ->
                    PrebidMobile.o(
                        context,
                        value.prebidHostUrl,
                        null
                    )
            }
            PrebidMobile.u(value.prebidAccount)
            PrebidMobile.v(3000)

            TargetingParams.q(ChildNetworkStopList.isChildDirected)
            // The ad unit is returned only after all setup calls have completed without throwing.
            value.prebidAdUnit
        } catch (e: Exception) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.log(Log.ERROR, Logger.formatMessage(PrebidHelper::class.java, "Failed to initialize Prebid library"), e)
            }
            null
        }
    }

    data class ParsedExtraInfo(
        val prebidHostUrl: String,
        val prebidAccount: String,
        val prebidAdUnit: String
    )

    /**
     * Expects "key=value" pairs joined by "|", for example
     * "prebidHost=rubicon|prebidAccount=12|prebidAdUnit=x", which yields a Success with those
     * three values.
     */
    @VisibleForTesting
    fun parseExtraInfo(extraInfo: String): ActionResult<ParsedExtraInfo> {
        val keyValuePairs = mutableMapOf<String, String>()
        try {
            // A pair with no "=" throws on index 1 and becomes an Error. For "a=b=c" the value is
            // truncated to "b". Duplicate keys keep the last value, and unknown keys are ignored.
            extraInfo.split("|").forEach { pair ->
                val keyAndValue = pair.split("=")
                keyValuePairs[keyAndValue[0]] = keyAndValue[1]
            }
        } catch (e: Exception) {
            return ActionResult.Error("Failed to parse extraInfo string as key-value pairs")
        }
        /**
         * Required keys are checked in the order host, account, ad unit, and only the first
         * missing one is reported.
         */
        val prebidHostUrl = keyValuePairs["prebidHost"]
            ?: return ActionResult.Error("Value for prebidHost not found")
        val prebidAccount = keyValuePairs["prebidAccount"]
            ?: return ActionResult.Error("Value for prebidAccount not found")
        val prebidAdUnit = keyValuePairs["prebidAdUnit"]
            ?: return ActionResult.Error("Value for prebidAdUnit not found")

        return ActionResult.Success(
            ParsedExtraInfo(
                prebidHostUrl = prebidHostUrl,
                prebidAccount = prebidAccount,
                prebidAdUnit = prebidAdUnit,
            )
        )
    }
}
