/*
 * Builds SmartAdServer VAST request parameters on top of VASTAd. load first turns any keyword
 * targeting into the string held in keywords, then hands over to the base load. The put hooks
 * write fixed defaults, the video type and VAST version from the general parameters, and the ad
 * unit, identity, consent and location values. The identifier and location that are sent both
 * depend on one consent check, and baseUrl is a fixed endpoint.
 */
package com.taltator.addapptr.internal.ad.vast

import android.app.Activity
import android.location.Location
import android.text.TextUtils
import android.util.Log

import androidx.annotation.RestrictTo

import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.VASTRequestParameters
import com.taltator.addapptr.ad.vast.SmartAdServerVASTRequestParameters
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ad.VASTAd
import com.taltator.addapptr.internal.module.AdvertisingIdHelper
import com.taltator.addapptr.internal.module.LocationUtils
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.TargetingInformation

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class SmartAdServerVASTAd : VASTAd() {
    private var keywords: String? = null

    /**
     * ab and out are the same keys that putGeneralRequestParametersMap writes, so whichever of the
     * two methods runs later decides their values.
     */
    public override fun putDefaultRequestParameters(map: MutableMap<String, String>) {
        val appContext = activity.applicationContext
        map["appname"] = getApplicationName(appContext)
        map["buid"] = activity.applicationContext.packageName
        map["ab"] = "1"
        map["out"] = "vast2"
        map["vaf"] = "0"
    }

    public override fun putGeneralRequestParametersMap(
        map: MutableMap<String, String>,
        generalRequestParams: VASTRequestParameters
    ) {
        // Video type
        val videoType =
            SmartAdServerVASTRequestParameters.convertVideoTypeToParameterValue(generalRequestParams.videoType)
        if (videoType != null) {
            map["ab"] = videoType
        }
        // VAST Version
        if (generalRequestParams.VASTVersion != null) {
            // The version is appended as is, so a version of 3 gives "vast3" in place of the
            // default "vast2".
            map["out"] = "vast" + generalRequestParams.VASTVersion
        }
    }

    public override fun putSDKRequestParameters(
        map: MutableMap<String, String>,
        adUnitId: String?
    ) {
        // Ad Unit ID
        if (adUnitId == null) throw IllegalArgumentException("Error, the ad key is null!")
        // The ad unit ID must hold at least three colon-separated fields. "11:22:33" gives fmtid
        // 11, pgid 22 and siteid 33. Any further fields are ignored, and fewer than three throw.
        val adParams = adUnitId.split(":").toTypedArray()
        if (adParams.size < 3) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(this, "not enough arguments for SmartAdServer config")
            }
            throw IllegalArgumentException("not enough arguments in adId.")
        }
        map["fmtid"] = adParams[0]
        map["pgid"] = adParams[1]
        map["siteid"] = adParams[2]

        // Advertising ID
        val auid: String?
        var location: Location? = null
        // The request carries the zero UUID and no location only when all three hold: consent is
        // required, no consent string exists and SmartAdServer consent is withheld. In every other
        // case the real advertising ID and the current location are read, and a null ID leaves uid
        // out.
        if (ConsentHelper.isConsentRequired()
            && ConsentHelper.getConsentString() == null
            && ConsentHelper.getConsentForNetwork(AdNetwork.SMARTAD) == NonIABConsent.WITHHELD
        ) {
            auid = AdvertisingIdHelper.zeroUuid
        } else {
            location = LocationUtils.location
            auid = AdvertisingIdHelper.advertisingIdString
        }
        if (auid != null) {
            map["uid"] = auid
        }

        map["oc"] = "1"
        map["pb"] = "0"
        map["ps"] = "1"
        map["tmstp"] = randomValue.toString()

        map["vcn"] = "s"
        map["visit"] = "M"
        if (keywords != null) {
            map["tgt"] = keywords!!
        }

        // GDPR
        if (ConsentHelper.isConsentRequired()) {
            map["gdpr"] = "1"
            if (ConsentHelper.getConsentString() != null) {
                map["gdpr_consent"] = ConsentHelper.getConsentString()!!
            }
        } else {
            map["gdpr"] = "0"
        }

        // Location
        if (location != null) {
            map["latitude"] = location.latitude.toString()
            map["longitude"] = location.longitude.toString()
        }
    }

    override val baseUrl: String
        get() = "https://diff.smartadserver.com/ac?"

    override fun load(activity: Activity, adId: String, bannerSize: BannerSize?): Boolean {
        val ti = targetingInformation
        // keywords is only reassigned when a keyword map exists; otherwise the value from an
        // earlier load is kept and still sent as tgt.
        if (ti != null && ti.keywordTargetingMap != null) {
            keywords = convertTargetingInformationToString(ti)
        }
        return super.load(activity, adId, bannerSize)
    }

    /**
     * Joins every name=value pair with ";", listing non-numeric values first and appending numeric
     * ones after ";|". For example, {sport=[soccer], age=[30]} gives "sport=soccer;|age=30". With
     * no numeric values the result is just "sport=soccer", and with only numeric values it starts
     * with ";|".
     */
    private fun convertTargetingInformationToString(ti: TargetingInformation): String {
        val nonNumericValues: MutableList<String> = ArrayList()
        val numericValues: MutableList<String> = ArrayList()
        for ((keywordName, keywordValues) in ti.keywordTargetingMap!!) {
            for (keywordValue in keywordValues) {
                if (TextUtils.isDigitsOnly(keywordValue)) {
                    numericValues.add("$keywordName=$keywordValue")
                } else {
                    nonNumericValues.add("$keywordName=$keywordValue")
                }
            }
        }
        return if (numericValues.isEmpty()) {
            TextUtils.join(";", nonNumericValues)
        } else {
            TextUtils.join(";", nonNumericValues) + ";|" + TextUtils.join(";", numericValues)
        }
    }
}
