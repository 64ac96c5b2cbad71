/*
 * Fills in a VAST request whose target comes entirely from the ad ID. load splits that ID into a
 * base URL and a query part, and getParamsMap rewrites the parsed parameters by replacing
 * placeholder values with live data. The SDK, general and default parameter hooks are overridden
 * with empty bodies, so none of them adds parameters. baseUrl is lateinit and is only assigned in
 * load, so it must not be read before a load that found a "?".
 */
package com.taltator.addapptr.internal.ad.vast

import android.app.Activity

import androidx.annotation.RestrictTo

import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.VASTRequestParameters
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ad.VASTAd
import com.taltator.addapptr.internal.http.AdRequestParams
import com.taltator.addapptr.internal.module.AdvertisingIdHelper

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class GenericVastAd : VASTAd() {
    public override lateinit var baseUrl: String

    /**
     * Takes the map from the base class and walks it with an explicit iterator, matching each
     * value exactly against a placeholder such as "[random]". Values that match no placeholder are
     * left as they are, and keys are never changed.
     */
    public override fun getParamsMap(params: String): HashMap<String, String> {
        val paramsMap = super.getParamsMap(params)
        val iter = paramsMap.entries
            .iterator()
        // Entries are removed through iter.remove() rather than through the map, because changing
        // a HashMap directly while iterating over it makes the iterator throw
        // ConcurrentModificationException.
        while (iter.hasNext()) {
            val current = iter.next()
            when (current.value) {
                "[timestamp]" -> {
                    current.setValue(System.currentTimeMillis().toString())
                }
                "[advertisingId]" -> {
                    // The advertising ID placeholder always receives the zero UUID, whatever the
                    // consent state.
                    current.setValue(AdvertisingIdHelper.zeroUuid)
                }
                "[appName]" -> {
                    val activity = activity
                    current.setValue(getApplicationName(activity))
                }
                "[userAgent]" -> {
                    val userAgent =
                        System.getProperty("http.agent") ?: continue
                    current.setValue(userAgent)
                }
                "[random]" -> {
                    current.setValue(randomValue.toString())
                }
                "[limitAdTrackingString]" -> {
                    current.setValue(AdvertisingIdHelper.isLimitAdTrackingEnabled.toString())
                }
                "[limitAdTrackingBool]" -> {
                    current.setValue(if (AdvertisingIdHelper.isLimitAdTrackingEnabled) "1" else "0")
                }
                "[geoLat]", "[geoLong]" -> {
                    // Location placeholders are always dropped from the request.
                    iter.remove()
                }
                "[ip]" -> {
                    current.setValue(AdRequestParams.getIP())
                }
                "[appBundle]" -> {
                    current.setValue(activity.applicationContext.packageName)
                }
                "[consentSimpleBool]" -> {
                    when (ConsentHelper.getSimpleConsent()) {
                        NonIABConsent.OBTAINED -> {
                            current.setValue("1")
                        }
                        NonIABConsent.WITHHELD -> {
                            current.setValue("0")
                        }
                        NonIABConsent.UNKNOWN -> {
                            // With unknown consent the parameter is removed instead of being sent
                            // with a guessed value. The string form below does the same, and so
                            // does a missing detailed consent string.
                            iter.remove()
                        }
                    }
                }
                "[consentSimpleString]" -> {
                    when (ConsentHelper.getSimpleConsent()) {
                        NonIABConsent.OBTAINED -> {
                            current.setValue("true")
                        }
                        NonIABConsent.WITHHELD -> {
                            current.setValue("false")
                        }
                        NonIABConsent.UNKNOWN -> {
                            iter.remove()
                        }
                    }
                }
                "[consentDetailedString]" -> {
                    val consentString = ConsentHelper.getConsentString()
                    if (consentString != null) {
                        current.setValue(consentString)
                    } else {
                        iter.remove()
                    }
                }
                "[consentRequiredBool]" -> {
                    current.setValue(if (ConsentHelper.isConsentRequired()) "1" else "0")
                }
                "[consentRequiredString]" -> {
                    current.setValue(ConsentHelper.isConsentRequired().toString())
                }
            }
        }
        return paramsMap
    }

    public override fun putSDKRequestParameters(
        map: MutableMap<String, String>,
        adUnitId: String?
    ) {
        // Not used
    }

    public override fun putGeneralRequestParametersMap(
        map: MutableMap<String, String>,
        generalRequestParams: VASTRequestParameters
    ) {
        // Not used
    }

    public override fun putDefaultRequestParameters(map: MutableMap<String, String>) {
        // Not used
    }

    override fun load(activity: Activity, adId: String, bannerSize: BannerSize?): Boolean {
        return if (adId.split("\\?".toRegex())
                .toTypedArray().size > 1) {
            baseUrl = adId.split("\\?".toRegex())
                .toTypedArray()[0]
            super.load(activity, adId.split("\\?".toRegex())
                .toTypedArray()[1], bannerSize)
        } else {
            notifyListenerThatAdFailedToLoad("Failed to parse URL for Generic VAST ad.")
            false
        }
    }
}
