/*
 * Supplies a single ProviderData value on each call to provide.
 */
package app.core

interface DataProvider {
    fun provide(): ProviderData
}
