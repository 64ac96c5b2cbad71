/*
 * Supplies an extensions processor that returns the given WindowSdkExtensions unchanged.
 */
package app.core

internal object IdentitySdkExtensions : SdkExtensionsProcessor {
    override fun processExtensions(extensions: WindowSdkExtensions): WindowSdkExtensions = extensions
}
