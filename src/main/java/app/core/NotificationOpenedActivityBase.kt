package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.onesignal.common.AndroidUtils

/**
 * This app activity is designed to process an incoming notification open event.
 * It does its processing in an async manner to ensure the main thread is not blocked by this logic.
 */
abstract class NotificationOpenedActivityBase : Activity() {
    /**
     * Overriding onCreate method so we can try to process the open event in an async manner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent()
    }

    /**
     * Overriding onNewIntent method to handle when an activity is brought to the
     * front (ex. flags filled with `FLAG_ACTIVITY_SINGLE_TOP`)
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // A reused single-top activity gets each new open event here.
        processIntent()
    }

    internal open fun processIntent() {
        val initialized = OneSignal.initCheck(applicationContext)

        // If we are unable to init OneSignal, exit early
        if (!initialized) return

        // Processing runs on a background thread; onFinally closes the activity whether processing
        // succeeds or throws.
        suspendifyOnThread(
            block = {
                OneSignal
                    .services
                    .getService(NotificationProcessor::class.java)
                    .processFromContext(this, intent)
            },
            onFinally = {
                runOnUiThread {
                    // Finishing is posted to the UI thread because onFinally may run off the main
                    // thread.
                    AndroidUtils.finishSafely(this)
                }
            },
        )
    }
}
