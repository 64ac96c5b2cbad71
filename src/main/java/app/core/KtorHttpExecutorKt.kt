/*
 * Builds an HTTP executor on a Ktor client: the client gets device headers, cookies backed by a
 * CookieStore adapter, timeouts with retry, and an optional request logger. The resulting
 * KtorHttpExecutor is then wrapped in ConnectionAwareExecutor with the isConnected check. Each
 * install helper is an extension on the client config that adds one plugin.
 */
package app.core

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.cookies.HttpCookies

internal fun createExecutor(
    targetServer: Environment,
    engineFactory: HttpClientEngineFactory<*>,
    cookieStore: CookieStore,
    device: Device,
    isConnected: () -> Boolean,
    logger: RequestLogger?,
    config: HttpClientSettings = HttpClientSettings()
): HttpExecutor {
    val client = HttpClient(engineFactory) {
        configureClient(
            device = device,
            config = config,
            logger = logger,
            cookieStore = cookieStore
        )
    }
    return ConnectionAwareExecutor(
        delegate = KtorHttpExecutor(
            client = client,
            baseUrl = targetServer.baseUrl
        ),
        isConnected = isConnected
    )
}

private fun HttpClientConfig<*>.configureClient(
    device: Device,
    config: HttpClientSettings,
    logger: RequestLogger?,
    cookieStore: CookieStore
) {
    installDeviceHeaders(device)
    install(HttpCookies) {
        storage = KtorCookiesStorage(cookieStore)
    }
    installTimeoutAndRetry(config)
    logger?.let { installRequestLogger(it) }
}

internal fun HttpClientConfig<*>.installDeviceHeaders(device: Device) {
    install(DefaultRequest) {
        // DefaultRequest applies these headers to every request the client sends.
        deviceHeaders(device).forEach { (key, value) -> headers.append(key, value) }
    }
}

internal fun HttpClientConfig<*>.installRequestLogger(logger: RequestLogger) {
    install(
        createClientPlugin("RenvevanRequestLogger") {
            on(Send) { request ->
                logger.log(request.method.value, request.url.buildString())
                // The request is sent only if proceed is called; logging runs before the send, so
                // requests that later fail are logged too.
                proceed(request)
            }
        }
    )
}

internal fun HttpClientConfig<*>.installTimeoutAndRetry(config: HttpClientSettings) {
    install(HttpTimeout) {
        requestTimeoutMillis = config.requestTimeoutMillis
        connectTimeoutMillis = config.connectTimeoutMillis
        socketTimeoutMillis = config.socketTimeoutMillis
    }
    install(HttpRequestRetry) {
        maxRetries = config.retries
        // Retries after a bad status and after an exception both defer to RetryPolicy with the
        // HTTP method, capped at config.retries retries.
        retryIf { request, response ->
            RetryPolicy.shouldRetry(response.status.value, request.method.value)
        }
        retryOnExceptionIf { request, _ -> RetryPolicy.shouldRetryOnException(request.method.value) }
        exponentialDelay()
    }
}
