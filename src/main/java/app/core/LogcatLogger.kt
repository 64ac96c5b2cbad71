/*
 * Singleton Logger that writes each message to logcat at debug level.
 */
package app.core

import android.util.Log

object LogcatLogger : Logger {
    override fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
