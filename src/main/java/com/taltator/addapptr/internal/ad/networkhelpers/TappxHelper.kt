/*
 * Passes targeting and privacy settings to Tappx. createAdRequest builds an AdRequest from user
 * gender and year of birth only. init sets COPPA compliance from the child-directed flag and turns
 * location collection on or off from the geo-tracking setting.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import android.content.Context
import androidx.annotation.RestrictTo
import com.taltator.addapptr.AATKitGender
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.LocationUtils
import com.taltator.addapptr.internal.module.TargetingInformation
import com.tappx.sdk.android.AdRequest
import com.tappx.sdk.android.Tappx

@RestrictTo(RestrictTo.Scope.LIBRARY)
object TappxHelper {
    fun createAdRequest(targetingInformation: TargetingInformation?): AdRequest? {
        // Without targeting information or user targeting, no request is built and null is
        // returned.
        val bundle = targetingInformation?.userTargeting ?: return null

        val adRequestGender =
            when (bundle.gender) {
                null -> null
                AATKitGender.MALE -> AdRequest.Gender.MALE
                AATKitGender.FEMALE -> AdRequest.Gender.FEMALE
                AATKitGender.OTHER -> AdRequest.Gender.OTHER
            }

        // The request is created only on demand. With neither gender nor year of birth set, null
        // is returned instead of an empty AdRequest. With only year 1990 set, the request carries
        // just that year.
        var adRequest: AdRequest? = null
        adRequestGender?.let {
            adRequest = AdRequest().apply { gender(it) }
        }
        bundle.yearOfBirth?.let {
            if (adRequest == null) {
                adRequest = AdRequest()
            }
            adRequest?.yearOfBirth(it)
        }
        return adRequest
    }

    fun init(context: Context) {
        Tappx.setCoppaCompliance(context, ChildNetworkStopList.isChildDirected)
        Tappx.setCollectLocationEnabled(context, LocationUtils.isGeoTrackingEnabled)
    }
}
