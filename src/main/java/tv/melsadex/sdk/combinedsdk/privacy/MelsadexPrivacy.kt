/*
 * Resolves privacy signals for ads. GDPR, US privacy and GPP values each come from an in-memory
 * override set through the setters, or from the default SharedPreferences when the override is
 * null. clearAllCustomSettings resets every override so reads fall back to stored values, consent
 * checks combine these getters, and the advertising ID is fetched asynchronously through a
 * callback.
 */
package tv.melsadex.sdk.combinedsdk.privacy

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.melsadex.sdk.utils.SafeDispatcherContexts
import tv.melsadex.sdk.utils.adServices.AdServicesManager
import tv.melsadex.sdk.utils.userConsent.TCFVersion

object MelsadexPrivacy {

    // Custom privacy string

    internal var customGDPRApplies: Boolean? = null
    internal var customGDPRConsentStringV1: String? = null
    internal var customGDPRConsentStringV2: String? = null
    internal var customUSPrivacyString: String? = null
    internal var customGPPString: String? = null
    internal var customGPPSections: String? = null

    fun clearAllCustomSettings() {
        customGDPRApplies = null
        customGDPRConsentStringV1 = null
        customGDPRConsentStringV2 = null
        customUSPrivacyString = null
        customGPPString = null
        customGPPSections = null
    }

    fun setGDPRApplies(applies: Boolean) {
        customGDPRApplies = applies
    }

    /**
     * Writes the same field as setGDPRConsentStringV2, so a consent string without a version is
     * treated as version 2.
     */
    fun setGDPRConsentString(consentString: String?) {
        customGDPRConsentStringV2 = consentString
    }

    fun setGDPRConsentStringV1(consentString: String?) {
        customGDPRConsentStringV1 = consentString

    }

    fun setGDPRConsentStringV2(consentString: String?) {
        customGDPRConsentStringV2 = consentString
    }

    fun setUSPrivacyString(privacyString: String?) {
        customUSPrivacyString = privacyString
    }

    fun setGPPString(gppString: String?) {
        customGPPString = gppString
    }

    fun setGPPSections(sections: String?) {
        customGPPSections = sections
    }

    // US Privacy

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun usPrivacyString(context: Context): String? {
        // A null override, such as after clearAllCustomSettings or a setter called with null,
        // falls through to the stored preference.
        return customUSPrivacyString ?: run {
            getSharedPreferences(context).getString("IABUSPrivacy_String", null)
        }
    }

    fun usPrivacyStringHasOptedOutOfSale(context: Context): Boolean {
        val privacyString = usPrivacyString(context) ?: return false
        // The opt-out flag is the character at index 2, so a missing string or one shorter than
        // three characters counts as not opted out.
        if (privacyString.length < 3) {
            return false
        }
        return privacyString[2] == 'Y'
    }

    // GDPR

    fun gdprApplies(context: Context): Boolean {
        // A custom value overrides the stored flag even when it is false; with neither, GDPR is
        // taken as not applying.
        return customGDPRApplies ?: run {
            getSharedPreferences(context).getBoolean("IABConsent_SubjectToGDPR", false)
        }
    }

    fun gdprConsentString(context: Context): String? {
        // Uses version 2 first and looks at the version 1 string only when version 2 is null.
        return gdprConsentStringV2(context) ?: gdprConsentStringV1(context)
    }

    fun gdprConsentStringV1(context: Context): String? {
        return customGDPRConsentStringV1 ?: run {
            getSharedPreferences(context).getString("IABConsent_ConsentString", null)
        }
    }

    fun gdprConsentStringV2(context: Context): String? {
        return customGDPRConsentStringV2 ?: run {
            getSharedPreferences(context).getString("IABTCF_TCString", null)
        }
    }

    fun tcfVersion(context: Context): TCFVersion? {
        return when {
            // Only nullness decides the version, so a blank version 2 string still reports V2.
            gdprConsentStringV2(context) != null -> TCFVersion.V2
            gdprConsentStringV1(context) != null -> TCFVersion.V1
            else -> null
        }
    }

    fun hasGDPRConsentForMelsadex(context: Context): Boolean {
        if (!gdprApplies(context)) {
            return false
        }

        // This check fails only when both strings are null or blank; one non-blank string of
        // either version is enough to continue.
        if (gdprConsentStringV2(context)?.isNotBlank() != true && gdprConsentStringV1(context)?.isNotBlank() != true) {
            return false
        }

        val melsadexGDPRConsentGiven = '1'
        val melsadexGDPRIndex = 131
        // Parsed vendor consents are always read from preferences and have no override. Consent
        // needs a '1' at index 131, so a string of 131 characters or fewer, or no string at all,
        // gives false.
        val vendorConsents = getSharedPreferences(context).getString("IABConsent_ParsedVendorConsents", null)
        return if ((vendorConsents?.length ?: 0) > melsadexGDPRIndex) {
            vendorConsents?.get(melsadexGDPRIndex) == melsadexGDPRConsentGiven
        } else {
            false
        }
    }

    fun isCMPPresent(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean("IABConsent_CMPPresent", false)
    }

    // GPP

    fun gppApplies(context: Context): Boolean {
        // GPP applies whenever the resolved GPP string is non-blank; the sections value plays no
        // part.
        return gppString(context).isNullOrBlank().not()
    }

    fun gppSections(context: Context): String? {
        return customGPPSections ?: run {
            getSharedPreferences(context).getString("IABGPP_HDR_Sections", null)
        }
    }

    fun gppString(context: Context): String? {
        return customGPPString ?: run {
            getSharedPreferences(context).getString("IABGPP_HDR_GppString", null)
        }
    }

    // Advertising id

    fun requestAdvertisingID(context: Context, callback: AdvertisingIDCallback) {
        // Returns at once, and the ID or the error reaches the callback later from the launched
        // coroutine.
        CoroutineScope(SafeDispatcherContexts.IO).launch {
            try {
                callback.onAdvertisingIDReceived(
                        requestAdvertisingID(context)
                )
            } catch (e: Exception) {
                // Catches failures from initialization, the opt-out check and ID retrieval alike,
                // and an exception thrown by onAdvertisingIDReceived also ends up here.
                callback.onAdvertisingIDError(e)
            }
        }
    }

    @Throws(IllegalAccessException::class)
    private suspend fun requestAdvertisingID(context: Context): String {
        // Initializes AdServicesManager before each query, so callers need no setup; an opt-out
        // raises IllegalAccessException, which the public overload turns into an error callback.
        AdServicesManager.init(context)
        if (AdServicesManager.isAdvertisingIDOptOut()) {
            throw IllegalAccessException("The user has opted out to the advertising ID")
        }

        return AdServicesManager.getAdvertisingID()
    }

}
