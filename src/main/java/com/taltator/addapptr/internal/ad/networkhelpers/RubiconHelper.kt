/*
 * Builds a JSON ad request for one Rubicon banner from a colon-separated network key, the banner
 * size, targeting keywords and consent state, then posts it and reports the result through
 * LoadListener. makeRequest does all the work: it splits the key, builds the nested banner, imp,
 * app, device and regs objects, serializes them and hands the text to PostRequest. It also passes
 * a listener that checks the response's statuscode. Consent state read from ConsentHelper decides
 * whether the real advertising ID and location are sent and which consent value goes into the user
 * object.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.location.Location
import android.util.Log

import androidx.annotation.RestrictTo

import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.config.AdConfig
import com.taltator.addapptr.internal.http.AdRequestParams
import com.taltator.addapptr.internal.http.PostRequest
import com.taltator.addapptr.internal.module.AdvertisingIdHelper
import com.taltator.addapptr.internal.module.LocationUtils
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.TargetingInformation

import java.util.UUID

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * This class is a helper for Rubicon-related tasks.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object RubiconHelper {

    /**
     * Uses the app's string label resource when one is declared (labelRes non-zero), otherwise the
     * literal nonLocalizedLabel, where a null label becomes the text "null" through Kotlin's
     * null-safe toString.
     */
    private fun getApplicationName(context: Context): String {
        val applicationInfo: ApplicationInfo = context.applicationInfo
        val stringId: Int = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(stringId)
    }

    /**
     * Returns true once the request is handed to PostRequest, with the outcome delivered through
     * listener; returns false when the key has too few parts (after calling onFailed) or when
     * building the JSON throws, in which case listener is not called.
     */
    fun makeRequest(
        activity: Activity,
        adId: String,
        size: BannerSize?,
        information: TargetingInformation?,
        config: AdConfig,
        listener: LoadListener
    ): Boolean {
        // The key needs at least six colon-separated parts; e.g. "k1:k2:100:200:300:15" gives
        // requestKey "k1:k2", account "100", site "200", zone "300" and size_id "15", and parts
        // past the sixth are ignored.
        val configParams = adId.split(":".toRegex()).toTypedArray()
        if (configParams.size < 6) {
            if (Logger.isLoggable(Log.WARN)) Logger.w(
                RubiconHelper::class.java,
                "not enough arguments for Rubicon config! Check your network key configuration."
            )
            listener.onFailed("adId doesn't have the four required parts")
            return false
        }
        val requestKey = configParams[0] + ":" + configParams[1]
        val accountID = configParams[2]
        val siteID = configParams[3]
        val zoneID = configParams[4]
        val sizeID = configParams[5]
        val requestJson = JSONObject()
        val imp = JSONObject()
        val impArray = JSONArray()
        val banner = JSONObject()
        val bannerExt = JSONObject()
        val bannerExtRp = JSONObject()
        val impExt = JSONObject()
        val impRp = JSONObject()
        val app = JSONObject()
        val publisher = JSONObject()
        val publisherExt = JSONObject()
        val publisherExtRp = JSONObject()
        val siteExt = JSONObject()
        val siteRp = JSONObject()
        val device = JSONObject()
        val deviceGeo = JSONObject()
        val regs = JSONObject()
        val regsExt = JSONObject()
        try {
            // Banner:
            banner.put("id", "1")
            // Banner320x53 is sent as 320x50 rather than its own dimensions; any other non-null
            // size uses its width and height, and a null size leaves w and h out.
            if (size == BannerSize.Banner320x53) {
                banner.put("w", 320)
                banner.put("h", 50)
            } else {
                if (size != null) {
                    banner.put("w", size.width)
                    banner.put("h", size.height)
                }
            }
            banner.put("api", 5)
            bannerExtRp.put("size_id", sizeID)
            bannerExtRp.put("mime", "text/html")
            bannerExt.put("rp", bannerExtRp)
            banner.put("ext", bannerExt)

            // Imp:
            imp.put("banner", banner)
            imp.put("id", "1")
            impRp.put("zone_id", zoneID)
           // target is attached only when the keyword map exists, so an empty map still sends an
           // empty target object while a null map sends none.
           information?.apply {
                val rubiconTargetingMap = JSONObject()
                keywordTargetingMap?.forEach { entry ->
                    rubiconTargetingMap.put(entry.key,  entry.value)
                }
                if (information.keywordTargetingMap != null) {
                    impRp.put("target", rubiconTargetingMap)
                }
            }
            impExt.put("rp", impRp)
            imp.put("ext", impExt)
            impArray.put(imp)

            // App:
            val applicationContext = activity.applicationContext
            app.put("name", getApplicationName(applicationContext))
            app.put("bundle", activity.applicationContext.packageName)
            publisherExtRp.put("account_id", accountID)
            publisherExt.put("rp", publisherExtRp)
            publisher.put("ext", publisherExt)
            app.put("publisher", publisher)
            siteRp.put("site_id", siteID)
            siteExt.put("rp", siteRp)
            app.put("ext", siteExt)

            // Device:
            val consentForAdIdPresent = !ConsentHelper.isConsentRequired ||
                    (ConsentHelper.getConsentString() != null &&
                            ConsentHelper.addApptrHasConsentForAdId()) ||
                    (ConsentHelper.getConsentString() == null && ConsentHelper.getConsentForNetwork(
                        AdNetwork.RUBICON
                    ) == NonIABConsent.OBTAINED)
            // Consent counts as present when consent is not required, when an IAB string exists
            // and grants the ad ID, or when there is no IAB string and Rubicon's non-IAB consent
            // is OBTAINED; only then are the real advertising ID and location read, otherwise the
            // zero UUID is sent and geo is omitted.
            var location: Location? = null
            val advertisingId: String
            if (consentForAdIdPresent) {
                advertisingId = AdvertisingIdHelper.getAdvertisingIdString()
                location = LocationUtils.getLocation()
            } else {
                advertisingId = AdvertisingIdHelper.getZeroUuid()
            }
            // dnt and lmt both mirror the limit-ad-tracking setting, independent of the consent
            // check above.
            device.put(
                "dnt",
                if (AdvertisingIdHelper.isLimitAdTrackingEnabled()) "1" else "0"
            )
            device.put(
                "lmt",
                if (AdvertisingIdHelper.isLimitAdTrackingEnabled()) "1" else "0"
            )
            device.put("ifa", advertisingId)
            device.put("ua", System.getProperty("http.agent"))
            device.put("ip", AdRequestParams.getIP())
            // geo is added only when consent allowed reading location and one was available;
            // coordinates are sent as strings.
            if (location != null) {
                deviceGeo.put("lat", location.latitude.toString())
                deviceGeo.put("lon", location.longitude.toString())
                deviceGeo.put("type", "GPS")
                device.put("geo", deviceGeo)
            }
            device.put("os", "Android")

            // Regs:
            var iabConsentString: String? = null
            // With consent required, gdpr is "1" and the consent value is the IAB string if
            // present, else "opt-out" when config.network's non-IAB consent is WITHHELD, else
            // null; otherwise gdpr is "0" and no consent value is chosen.
            if (ConsentHelper.isConsentRequired) {
                regsExt.put("gdpr", "1")
                iabConsentString =
                    if (ConsentHelper.getConsentString() != null) ConsentHelper.getConsentString() else (if (ConsentHelper.getConsentForNetwork(
                            config.network
                        ) === NonIABConsent.WITHHELD
                    ) "opt-out" else null)
            } else {
                regsExt.put("gdpr", "0")
            }
            regs.put("ext", regsExt)

            // Extend JSON:
            requestJson.put("id", UUID.randomUUID())
            requestJson.put("imp", impArray)
            requestJson.put("app", app)
            requestJson.put("device", device)
            requestJson.put("regs", regs)
            var userObject: JSONObject? = null
            // The user object appears only when a consent value was chosen above, so it is absent
            // whenever gdpr is "0".
            if (iabConsentString != null) {
                userObject = JSONObject()
                val userObjectExt = JSONObject()
                userObjectExt.put("consent", iabConsentString)
                userObject.put("ext", userObjectExt)
                requestJson.put("user", userObject)
            }

        } catch (e: JSONException) {
            if (Logger.isLoggable(Log.ERROR)) Logger.e(
                RubiconHelper::class.java,
                "Error preparing JSON for Rubicon request.",
                e
            )
            return false
        }
        val rubiconRequest = requestJson.toString()
        PostRequest(requestKey, rubiconRequest, object : PostRequest.RequestListener {
            override fun onRequestSuccessful(requestResponse: String) {
                var status = -1
                var requestJson: JSONObject? = null
                try {
                    val tokener = JSONTokener(requestResponse)
                    requestJson = JSONObject(tokener)
                    // A response that is not a JSON object or lacks an integer statuscode throws
                    // here and is reported as a parse failure.
                    status = requestJson.getInt("statuscode")
                } catch (e: JSONException) {
                    if (Logger.isLoggable(Log.ERROR)) Logger.e(
                        RubiconHelper::class.java,
                        "Error reading JSON of Rubicon response.",
                        e
                    )
                    listener.onFailed("Error when parsing response.")
                    return
                }
                // Only statuscode 10 is treated as no ads; any other value, e.g. 0, passes the
                // whole raw response text to onSucceeded for the caller to parse.
                if (status == 10) {
                    listener.onFailed("Error code: status code is 10 (No ads)")
                } else {
                    listener.onSucceeded(requestResponse)
                }
            }

            override fun onRequestFailed(errorMessage: String) {
                listener.onFailed(errorMessage)
            }
        }, "YOUR_RUBICON_USER", "YOUR_RUBICON_PASSWORD")
        return true
    }

    /**
     * Receives the raw response text on success or a readable reason on failure.
     */
    interface LoadListener {
        fun onSucceeded(response: String)
        fun onFailed(errorMessage: String)
    }
}
