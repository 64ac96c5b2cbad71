/*
 * Turns a TrackingUrl into an HttpURLConnection by opening its value as a URL; non-HTTP schemes
 * fail the cast.
 */
package app.core

import java.net.HttpURLConnection
import java.net.URL

internal class UrlConnectionOpener : (TrackingUrl) -> HttpURLConnection {

    fun open(fireable: String): HttpURLConnection = URL(fireable).openConnection() as HttpURLConnection
    override fun invoke(url: TrackingUrl): HttpURLConnection = open(url.value)

}
