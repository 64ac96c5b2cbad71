/*
 * Exposes a shared Lazy registry, computed once on first access.
 */
package app.core

private fun createRegistry(): RegistryType? {
  return null
}

private val registry: Lazy<RegistryType?> = lazy { createRegistry() }

fun getRegistry(): Lazy<RegistryType?> {
  return registry
}
