/*
 * Sealed set of backend environments with base URLs; Production is its only case.
 */
package app.core

sealed class Environment {

    abstract val baseUrl: String

    data object Production : Environment() {
        override val baseUrl = RenvevanUrls.server("https://www.backend.example")
    }
}
