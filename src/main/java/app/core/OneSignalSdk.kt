package app.core

import android.content.Context

object OneSignalSdk {

    /**
     * Built once on first use of any member; by lazy synchronizes that first creation.
     */
    private val provider: ha6 by lazy { gv8() }

    @JvmStatic
    val hasConsent: Boolean get() = provider.consentGiven

    @JvmStatic
    val inAppMessages2: e86 get() = provider.inAppMessages

    @JvmStatic
    val notifications2: ea6 get() = provider.notifications

    @JvmStatic
    val user2: wb6 get() = provider.user

    @JvmStatic
    fun init(context: Context, appId: String) {
        provider.initWithContext(context, appId)
    }

    /**
     * Passes a null app id, reusing whatever setup the provider already has.
     */
    @JvmStatic
    fun initCheck(context: Context): Boolean = provider.initWithContext(context, null)

    @JvmStatic
    fun login2(externalId: String) {
        provider.login(externalId)
    }

    @JvmStatic
    fun logout2() {
        provider.logout()
    }

    @JvmStatic
    fun setConsentGiven2(given: Boolean) {
        provider.consentGiven = given
    }

    @JvmStatic
    fun setConsentRequired2(required: Boolean) {
        provider.consentRequired = required
    }

    /**
     * Throws ClassCastException if the provider is not an eb6.
     */
    val serviceProvider: eb6 get() = provider as eb6
}
