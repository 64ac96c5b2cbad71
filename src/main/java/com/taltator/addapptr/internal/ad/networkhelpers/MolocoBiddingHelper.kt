/*
 * Wraps the Moloco SDK for the bidding adapter. It starts the SDK, checks whether the Moloco
 * classes can be loaded, splits configuration keys into app and ad unit ids, and passes consent
 * and child-directed flags to Moloco privacy settings. The classpath check runs once and is
 * cached. parseKey relies on it, so without the library it logs a warning and returns null before
 * touching any Moloco type. initialize reports through an InitializeListener, right away if the
 * SDK already reports itself initialized, otherwise from the SDK callback.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import android.content.Context
import android.util.Log
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ConsentImplementation
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.Logger
import com.moloco.sdk.publisher.Initialization
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.init.MolocoInitParams
import com.moloco.sdk.publisher.privacy.MolocoPrivacy

internal object MolocoBiddingHelper {
    const val molocoMediationName = ""

    enum class Constants(val value: String) {
        AD_ID("extmolocotagid"),
        BID_TOKEN("extmolocobidtoken"),
        APP_KEY("extmolocoappkey"),
    }

    /**
     * AATKit version with everything from the first hyphen dropped; for example "3.1.0-beta" gives
     * "3.1.0", and a version with no hyphen is returned whole.
     */
    val version: String
        get() = AATKit.getVersion().substringBefore('-')

    fun initialize(context: Context, appKey: String, listener: InitializeListener) {
        // The listener is called synchronously here, and no new init params are built or sent.
        if (Moloco.isInitialized()) {
            listener.onSucceeded()
            return
        }
        val mediationInfo = MediationInfo(mediationName = molocoMediationName)
        val initParams = MolocoInitParams(
            context = context,
            appKey = appKey,
            mediationInfo = mediationInfo,
        )
        // Any result other than SUCCESS goes to onFailed, with the SDK's description in the
        // reason.
        Moloco.initialize(initParams) { result ->
            if (result.initialization == Initialization.SUCCESS) {
                listener.onSucceeded()
            } else {
                listener.onFailed(reason = "Moloco SDK failed to initialize with error: ${result.description}")
            }
        }
    }

    /**
     * Cached outcome of the classpath probe; null means the probe has not run yet.
     */
    private var _hasMolocoLibrary: Boolean? = null
    private val hasMolocoLibrary: Boolean
        get() {
            if (_hasMolocoLibrary == null) {
                // Referencing the Moloco object forces its class to load; when the library is
                // absent this throws ClassNotFoundException or NoClassDefFoundError, and both are
                // cached as false.
                _hasMolocoLibrary = try {
                    @Suppress("UNUSED_VARIABLE")
                    val unused = Moloco // try to access class
                    true
                } catch (e: ClassNotFoundException) {
                    false
                } catch (e: NoClassDefFoundError) {
                    false
                }
            }
            return _hasMolocoLibrary == true
        }

    fun parseKey(key: String): ParsedKey? {
        if (!hasMolocoLibrary) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.log(Log.WARN, Logger.formatMessage(MolocoBiddingHelper::class.java, "MolocoBidding library not available"))
            }
            return null
        }

        val parts = key.split(":")
        if (parts.size < 3) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.log(Log.WARN, Logger.formatMessage(MolocoBiddingHelper::class.java, "Invalid key format: $key"))
            }
            return null
        }

        // The first two colon-separated parts become the app id, colon kept, and the third is the
        // ad unit; for "a:b:c:d" this gives appId "a:b" and adUnitId "c", and extra parts are
        // ignored.
        return ParsedKey(appId = "${parts[0]}:${parts[1]}", adUnitId = parts[2])
    }

    fun updateConsentStatus() {
        val consentRequired = ConsentHelper.isConsentRequired()
        // An explicit consent boolean is sent only when consent is required and the consent string
        // version is not version 2; otherwise consent is passed as null. The child-directed flag
        // is sent in both cases.
        if (consentRequired && ConsentHelper.getConsentStringVersion() != ConsentImplementation.ConsentStringVersion.CONSENT_VERSION_2) {
            val consentObtained =
                ConsentHelper.getConsentForNetwork(AdNetwork.MOLOCOBIDDING) == NonIABConsent.OBTAINED
            MolocoPrivacy.setPrivacy(MolocoPrivacy.PrivacySettings(consentObtained, ChildNetworkStopList.isChildDirected))
        } else {
            MolocoPrivacy.setPrivacy(MolocoPrivacy.PrivacySettings(null, ChildNetworkStopList.isChildDirected))
        }
    }

    class ParsedKey(
        val appId: String,
        val adUnitId: String,
    )

    interface MolocoBiddingAdapterInterface {
        var appId: String?
        var adUnitId: String?
    }

    /**
     * To be called when Moloco SDK finishes initialization
     */
    interface InitializeListener {
        fun onSucceeded()
        fun onFailed(reason: String)
    }
}
