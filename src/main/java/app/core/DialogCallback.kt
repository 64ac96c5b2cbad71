/*
 * Extends DialogBase with a hook that is called when the dialog is dismissed.
 */
package app.core

interface DialogCallback : DialogBase {
  fun onDismissed()
}
