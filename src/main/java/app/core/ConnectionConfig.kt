/*
 * Holds fixed connection settings: both timeouts are 100000, and both configurators make no
 * changes to a connection.
 */
package app.core

import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

/**
 * Configuration for HTTP connection settings.
 */
class ConnectionConfig : BaseConnectionConfig() {
    val connectTimeout: Int = 100000
    val readTimeout: Int = 100000
    val httpsConfigurator: (HttpsURLConnection) -> Unit = {}
    val httpConfigurator: HttpURLConnection.() -> Unit = {}
}
