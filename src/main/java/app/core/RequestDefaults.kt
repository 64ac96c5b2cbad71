package app.core

/**
 * Installs [plugin] on [client] if one is given, then applies [config].
 */
internal fun applyDefaults(
    client: ClientConfig<*>,
    plugin: ClientPlugin<*>?,
    config: RequestConfig = RequestConfig(),
) {
    // Without a plugin, only timeout and retry are installed.
    if (plugin != null) client.installDeviceHeaders(plugin)
    client.installTimeoutAndRetry(config)
}
