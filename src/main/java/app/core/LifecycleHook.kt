/*
 * An interface for Scoped objects that adds a single callback taking no arguments.
 */
package app.core

internal interface LifecycleHook : Scoped {
  fun onInvalidate()
}
