/*
 * Chooses a dispatcher by Android SDK level, which is read once by reflection. Level 34 or higher
 * gets Api34Dispatcher, and anything lower gets the base dispatcher.
 */
package app.core

public open class SdkGatedDispatcher : DispatcherBase() {
    private fun isSdkAtLeast(sdkInt: Int): Boolean {
        // An unreadable level counts as new enough, so failed reflection or a non-positive value
        // selects the level 34 dispatcher.
        val current: Int = SdkVersion.sdkInt ?: return true

        return current >= sdkInt
    }

    // Build.VERSION.SDK_INT read by reflection; null when it cannot be read or is not positive
    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            val buildVersionClass: Class<*> = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildVersionClass.getField("SDK_INT")

            sdkIntField.get(null) as? Int
        }.getOrNull()?.takeIf {
            it > 0
        }
    }

    override fun createDispatcher(): Dispatcher {
        return if (isSdkAtLeast(34)) {
            Api34Dispatcher()
        } else {
            super.createDispatcher()
        }
    }

}
