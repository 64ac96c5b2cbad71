/*
 * A lambda-friendly interface extending DragStateHolder.Listener with one method that receives a
 * StyleBase.
 */
package app.core

internal fun interface Listener : DragStateHolder.Listener {
  fun onEvent(scope: StyleBase)
}
