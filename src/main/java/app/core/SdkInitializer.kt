/*
 * Static SDK entry point: both initialize calls delegate to SdkInitializer2.initializeSdk, using
 * every component from Components.listAll unless a set is given, and the object holds mutable
 * global SDK settings.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object SdkInitializer {


    /**
     * Initializes the SDK with all default components.
     */
    @JvmStatic
    fun initialize(context: Context, publisherKey: String, apiKey: String) =
        initializeWithComponents(context, publisherKey, apiKey)


    /**
     * Initializes the SDK with the given components.
     */
    @JvmStatic
    fun initializeWithComponents(
        context: Context,
        publisherKey: String,
        apiKey: String,
        components: Set<SdkComponent> = Components.listAll(),
    ) {
        SdkInitializer2.initializeSdk(context, publisherKey, apiKey, components)
    }

    @JvmField
    var versionName: String = BuildConfig.versionName()

    @JvmField
    var placeholderDrawable: Drawable? = null

    @JvmField
    var errorDrawable: Drawable? = null

    @JvmField
    var debugMode: Boolean = false

    @JvmField
    var verboseLogging: Boolean = false

    @JvmField
    var userId: String? = null

    /**
     * The setter is private, so callers can read this cap of 25 but cannot change it.
     */
    @JvmStatic
    var maxItems: Int = 25
        private set

    @JvmField
    var supportedMimeTypes: Array<String> = arrayOf("video/mp4")

    /**
     * Computed once when the object is initialized, so the value stays fixed afterwards.
     */
    @JvmField
    val advertisingInfo: AdvertisingIdClient.Info = SdkInitializer2.defaultAdvertisingInfo()

    /**
     * Reads Config.debugEnabled, not the debugMode field above, so setting debugMode does not
     * change this result.
     */
    @JvmStatic
    fun isDebugMode(): Boolean = Config.debugEnabled

    @JvmStatic
    fun sessionId(): String = SdkSession.currentId()

    interface StatusListener {
        fun onStatus(code: Int, message: String)
    }

}
