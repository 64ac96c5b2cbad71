/*
 * Reports the version string of the third-party SDK behind each ad network, for use inside the
 * library only. getSDKVersionName first checks SupportedNetworks, then either asks the network's
 * SDK for its version or returns a fixed string. Any Throwable from those calls is logged and
 * turned into a null result.
 */
package com.taltator.addapptr

import android.util.Log
import androidx.annotation.RestrictTo
import com.amazon.device.ads.AdRegistration
import com.applovin.sdk.AppLovinSdk
import com.appnexus.opensdk.SDKSettings
import com.google.android.gms.ads.MobileAds
import com.inmobi.sdk.InMobiSdk
import com.taltator.addapptr.internal.SupportedNetworks
import com.taltator.addapptr.internal.module.Logger
import com.ogury.sdk.Ogury
import com.melnoto.sdk.RTBSDKManager
import com.unity3d.mediation.LevelPlay
import java.util.Locale
import tv.melsadex.sdk.MelsadexSDK

@RestrictTo(RestrictTo.Scope.LIBRARY)
object AdNetworkUtils {

    /**
     * Returns the version of the SDK of the given `AdNetwork`.
     *
     * @param adNetwork ad network type from [AdNetwork].
     */
    fun getSDKVersionName(adNetwork: AdNetwork): String? {
        // Networks for which hasSDKForNetwork is false return null here, before any SDK method
        // below is called.
        if (!SupportedNetworks.hasSDKForNetwork(adNetwork))
            return null

        // Catching Throwable rather than Exception also covers Errors such as NoClassDefFoundError
        // raised by an SDK call below, which then also yield null.
        return try {
            when (adNetwork) {
                // These four networks share the Google Mobile Ads version, formatted with
                // Locale.US so the digits stay ASCII; for example, major 23, minor 0 and micro 0
                // give "23.0.0".
                AdNetwork.ADMOB, AdNetwork.RTB2, AdNetwork.DFP, AdNetwork.DFPDIRECT -> {
                    val version = MobileAds.getVersion()
                    String.format(
                        Locale.US,
                        "%d.%d.%d",
                        version.majorVersion,
                        version.minorVersion,
                        version.microVersion
                    )
                }

                AdNetwork.AMAZONHB -> {
                    // The third '-'-separated segment holds the version number
                    val versionSegments: List<String> = AdRegistration.getVersion().split('-')
                    // Example: "a-b-1.2.3" splits into three segments and yields "1.2.3", while
                    // "a-1.2" has only two segments and yields null.
                    if (versionSegments.size >= 3) {
                        versionSegments[2]
                    } else {
                        null
                    }
                }

                AdNetwork.APPLOVIN -> AppLovinSdk.VERSION
                AdNetwork.APPNEXUS -> SDKSettings.getSDKVersion()
                AdNetwork.EMPTY -> null
                // String literals like this one report a fixed value, whatever SDK build is
                // linked; only the SDK calls read it at run time.
                AdNetwork.FACEBOOK -> "6.21.0"
                AdNetwork.FEEDAD -> "1.7.1"
                AdNetwork.INMOBI -> InMobiSdk.getVersion()
                AdNetwork.IRONSOURCENEW -> LevelPlay.getSdkVersion()
                AdNetwork.MINTEGRAL -> "17.0.61"
                AdNetwork.KIDOZ -> "10.1.7"
                AdNetwork.OGURY -> Ogury.getSdkVersion()
                AdNetwork.PUBNATIVE -> "3.7.1"
                AdNetwork.SMARTAD, AdNetwork.SMARTADSERVERDIRECT -> "8.5.5"
                AdNetwork.TAPPX -> "4.1.20"
                AdNetwork.MELSADEX -> MelsadexSDK.getSdkVersion()
                AdNetwork.UNITY -> "4.16.6"
                AdNetwork.YOC -> "4.1.3"

                AdNetwork.VUNGLE2 -> "7.6.3"

                // These bidding networks all report the RTBSDKManager version rather than one of
                // their own.
                AdNetwork.GRAVITERTB,
                AdNetwork.ADMOBBIDDING,
                AdNetwork.METABIDDING,
                AdNetwork.MOLOCOBIDDING,
                AdNetwork.VUNGLEBIDDING ->
                    RTBSDKManager.getSdkVersion()

                AdNetwork.SUPERAWESOME -> "9.4.0"
                AdNetwork.DISPLAYIO -> "5.5.5"
            }
        } catch (e: Throwable) {
            if (Logger.isLoggable(Log.ERROR)) Logger.log(
                Log.ERROR,
                Logger.formatMessage(this, "Error checking network SDK version for $adNetwork"),
                e
            )
            null
        }
    }
}
