/*
 * Holds two process-wide mutable flags: one starts on and the other starts off.
 */
package app.core

internal object AppConfig {
  var enabled = true
  var overrideEnabled = false
}
