/*
 * Builds SpotX VAST request parameters. The ad unit ID is used as the channel ID that completes
 * the base URL, and the SDK hook adds a cache buster, device identity, location and GDPR values.
 * baseUrl reads channelId, which is only set in putSDKRequestParameters, so that method must run
 * before the URL is read. Otherwise the string template puts the text "null" where the channel ID
 * belongs.
 */
package com.taltator.addapptr.internal.ad.vast

import android.location.Location

import androidx.annotation.RestrictTo

import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.VASTRequestParameters
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ad.VASTAd
import com.taltator.addapptr.internal.module.AdvertisingIdHelper
import com.taltator.addapptr.internal.module.LocationUtils

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class SpotXVASTAd : VASTAd() {
    private var channelId: String? = null

    override val baseUrl: String
        get() = "$BASE_URL$channelId"

    override fun putDefaultRequestParameters(map: MutableMap<String, String>) {
        map["app[bundle]"] = activity.applicationContext.packageName
        map["app[name]"] = getApplicationName(activity)
    }

    override fun putSDKRequestParameters(
        map: MutableMap<String, String>,
        adUnitId: String?
    ) {
        if (adUnitId == null) throw IllegalArgumentException("Error in ad key, the channel ID is null!")
        channelId = adUnitId

        // cache buster
        map["cb"] = randomValue.toString()

        // device data
        val auid: String?
        var location: Location? = null
        // The zero UUID and the missing location apply only when consent is required, no consent
        // string exists and SpotX consent is withheld. device[lmt] is sent in either case.
        if (ConsentHelper.isConsentRequired()
            && ConsentHelper.getConsentString() == null
            && ConsentHelper.getConsentForNetwork(AdNetwork.SPOTX) == NonIABConsent.WITHHELD
        ) {
            auid = AdvertisingIdHelper.zeroUuid
        } else {
            location = LocationUtils.location
            auid = AdvertisingIdHelper.advertisingIdString
        }
        if (auid != null) map["device[ifa]"] = auid
        map["device[lmt]"] =
            if (AdvertisingIdHelper.isLimitAdTrackingEnabled) "1" else "0"
        if (location != null) {
            map["device[geo][lat]"] = location.latitude.toString()
            map["device[geo][lon]"] = location.longitude.toString()
        }

        // GDPR
        map["regs[gdpr]"] = if (ConsentHelper.isConsentRequired()) "1" else "0"
        // A consent string takes precedence. Without one, per-network consent for config.network
        // becomes "1" or "0", and unknown consent leaves user[consent] unset.
        if (ConsentHelper.getConsentString() != null) {
            map["user[consent]"] = ConsentHelper.getConsentString()!!
        } else {
            if (ConsentHelper.getConsentForNetwork(config.network) == NonIABConsent.OBTAINED) {
                map["user[consent]"] = "1"
            } else if (ConsentHelper.getConsentForNetwork(config.network) == NonIABConsent.WITHHELD) {
                map["user[consent]"] = "0"
            }
        }
    }

    override fun putGeneralRequestParametersMap(
        map: MutableMap<String, String>,
        generalRequestParams: VASTRequestParameters
    ) {
        // Not used
    }

    companion object {
        private const val BASE_URL = "https://search.spotxchange.com/vast/2.0/"
    }
}
