/*
 * Holds HTTP plugin settings that only the class itself can write. By default redirects are off,
 * retry on connection failure is on, and 10 attempts are allowed.
 */
package app.core

import app.core.Connection.Listener

class HttpPluginConfig : PluginConfig() {
    var settings: HttpRequestSettings? = null
        private set
    var listener: Listener? = null
        private set
    var isEnabled = false
        private set
    var configure: HttpRequestSettings.Builder.() -> Unit = {
        followRedirects(false)
        followSslRedirects(false)
        retryOnConnectionFailure(true)
    }
        private set

    var maxAttempts = 10
        private set
}
