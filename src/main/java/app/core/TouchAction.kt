/*
 * Enumerates the four touch action kinds: Up, Drag, Timeout and Cancel.
 */
package app.core

internal enum class TouchAction {
    Up,
    Drag,
    Timeout,
    Cancel,
}
