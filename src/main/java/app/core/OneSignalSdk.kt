/*
 * Wraps the OneSignal SDK behind static entry points that callers from Java can reach. Every call
 * goes through a private facade object, which reads and writes the SDK's consent flags and
 * managers on each access and caches nothing. Initialisation has two forms. One passes an app id,
 * and the other passes none and returns the SDK's own result.
 */
package app.core

import android.content.Context
import com.onesignal.OneSignal
import com.onesignal.common.services.IServiceProvider
import com.onesignal.inAppMessages.IInAppMessagesManager
import com.onesignal.notifications.INotificationsManager
import com.onesignal.user.IUserManager

object OneSignalSdk {

    /**
     * The lazy delegate only resolves to the facade object, which then serves every call.
     */
    private val provider: OneSignalFacade by lazy { OneSignalFacade }

    @JvmStatic
    val hasConsent: Boolean get() = provider.consentGiven

    @JvmStatic
    val inAppMessages2: IInAppMessagesManager get() = provider.inAppMessages

    @JvmStatic
    val notifications2: INotificationsManager get() = provider.notifications

    @JvmStatic
    val user2: IUserManager get() = provider.user

    @JvmStatic
    fun init(context: Context, appId: String) {
        provider.initWithContext(context, appId)
    }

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
     * The services of the OneSignal SDK.
     */
    val serviceProvider: IServiceProvider get() = provider.services
}

/**
 * The OneSignal SDK's one instance, reached through its public entry points.
 */
private object OneSignalFacade {
    /**
     * Both consent flags pass straight through to the SDK, and no copy is kept here.
     */
    var consentGiven: Boolean
        get() = OneSignal.consentGiven
        set(value) {
            OneSignal.consentGiven = value
        }
    var consentRequired: Boolean
        get() = OneSignal.consentRequired
        set(value) {
            OneSignal.consentRequired = value
        }
    val inAppMessages: IInAppMessagesManager get() = OneSignal.InAppMessages
    val notifications: INotificationsManager get() = OneSignal.Notifications
    val user: IUserManager get() = OneSignal.User
    val services: IServiceProvider get() = OneSignal.services

    /** Without an app id, the setup a previous call made is reused. */
    fun initWithContext(context: Context, appId: String?): Boolean {
        // The SDK's own Boolean from the context-only form is returned unchanged.
        if (appId == null) return OneSignal.initWithContext(context)
        OneSignal.initWithContext(context, appId)
        // The two-argument call's result is not used, so this path always reports true.
        return true
    }

    fun login(externalId: String) = OneSignal.login(externalId)

    fun logout() = OneSignal.logout()
}
