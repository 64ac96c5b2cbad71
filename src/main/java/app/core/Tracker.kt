/*
 * Sends tracking requests over HTTP: a default sender built on a swappable connection factory, and
 * a send function that passes its arguments on to ActivityTracker.
 */
package app.core

import java.net.HttpURLConnection

// Default sender: opens the url, applies the headers and returns the HTTP status code.
val fallback: suspend (TrackingUrl, Map<String, String>) -> Int =
    { url: TrackingUrl, headers: Map<String, String> ->
        val connection = connectionOpener(url)

        connection.connectTimeout = 60 * 1000
        connection.setRequestProperty("User-Agent", UserAgentProvider.userAgent)
        for ((key, value) in headers) {
            connection.setRequestProperty(key, value)
        }

        try {
            // Reading the status code performs the request; the finally disconnects even when it
            // throws.
            connection.responseCode
        } finally {
            connection.disconnect()
        }
    }

var connectionOpener: (TrackingUrl) -> HttpURLConnection = UrlConnectionOpener()

internal suspend fun send(
    fireables: List<TrackingUrl>,
    headers: Map<String, String> = mapOf(),
    connectionOpener: suspend (url: TrackingUrl, headers: Map<String, String>) -> Int =
        ActivityTracker.defaultConnectionOpener,
    transformer: ((url: TrackingUrl) -> TrackingUrl)? = null,
    listener: ((fireable: TrackingUrl) -> Unit)? = null,
) = ActivityTracker.send(fireables, headers, connectionOpener, transformer, listener)
