/*
 * Initializes AwesomeAds with the shared debug flag and turns the network's ad id into an integer
 * placement id, reporting the outcome as an ActionResult instead of throwing.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import android.app.Activity
import android.util.Log
import androidx.annotation.RestrictTo
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.Logger
import tv.superawesome.sdk.publisher.AwesomeAds

@RestrictTo(RestrictTo.Scope.LIBRARY)
object SuperAwesomeHelper {
    /**
     * Read on every init call, so a change affects later initializations only.
     */
    var debugEnabled: Boolean = false

    @Suppress("SwallowedException")
    fun initAndExtractPlacementId(activity: Activity, adId: String): ActionResult<Int> {
        // Initialization runs before parsing, so the SDK is set up even when adId turns out to be
        // invalid.
        AwesomeAds.init(activity, debugEnabled)

        return try {
            // "123" gives Success(123); non-numeric text, or a number outside the Int range,
            // throws NumberFormatException and gives an Error.
            val placementId = adId.toInt()
            ActionResult.Success(placementId)
        } catch (e: NumberFormatException) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.log(Log.WARN, Logger.formatMessage(SuperAwesomeHelper::class.java, "cannot parse integers for SuperAwesome config"))
            }
            ActionResult.Error("Cannot parse adId.")
        }
    }
}
