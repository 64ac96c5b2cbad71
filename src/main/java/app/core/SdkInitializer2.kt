/*
 * Sets up the SDK from any Context. It stores the application, hands the api and publisher to
 * ActivityTracker and registers it for lifecycle callbacks. It then installs components and starts
 * background initialization and advertising id lookup on the given scope. A non-empty set is
 * installed at once on the calling thread, while an empty set makes the code find components with
 * ServiceLoader inside a coroutine.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.lang.ref.WeakReference
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.j43

/**
 * Set by initializeSdk. Reading it before that call throws UninitializedPropertyAccessException.
 */
lateinit var application: Application

val zeroAdInfo =
    AdvertisingIdClient.Info("00000000-0000-0000-0000-000000000000", true)

fun Context.initializeSdk(
    publisher: String,
    api: String,
    components: Set<Component>,
    scope: CoroutineScope = defaultScope()
) {
    // The cast throws ClassCastException if applicationContext is not an Application.
    application = applicationContext as Application

    ActivityTracker
        .apply {
            this.api = api
            this.publisher = publisher
        }

    // Register activity lifecycle callbacks early
    application.registerActivityLifecycleCallbacks(ActivityTracker)

    // Track current activity immediately if available
    if (this is Activity) {
        // A weak reference lets the tracker hold the activity without keeping it alive.
        ActivityTracker.trackActivity(WeakReference(this))
    }

    // Install components (given explicitly or found via ServiceLoader)
    if (components.isNotEmpty()) {
        for (component in components) {
            component.install()
        }
    } else {
        scope.launch {
            val list = ServiceLoader.load(
                Component::class.java,
                Component::class.java.classLoader
            )
            // ServiceLoader iterators load and instantiate providers lazily, so that work happens
            // while iterating inside withContext.
            val iterator = list.iterator()
            withContext(j43.c()) {
                iterator.forEach { component ->
                    component.install()
                }
            }
        }
    }

    scope.launch(
        context = j43.b()
    ) {
        // Explicitly given components are installed before this starts. It may run alongside
        // ServiceLoader installation, since that is a separate coroutine.
        SdkInitializer.ensureInitialized(this@initializeSdk)
    }

    // Retry advertising id in the background
    // Limit the number of attempts to 3
    // If it fails, it will be ignored.
    scope.launch(
        context = j43.b()
    ) {
        // A failed call leaves advertisingIdInfo unchanged. Break ends the loop after the first
        // success.
        retry@ for (i in 0 until 3) {
            try {
                ActivityTracker.advertisingIdInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(
                        application
                    )
            } catch (e: Throwable) {
                continue@retry
            }
            break
        }
    }
}
