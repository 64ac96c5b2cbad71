/*
 * Callbacks for gaining focus, with the keyboard input mode, and losing it.
 */
package app.core

interface FocusListener {
    fun onFocus(isInputModeKeyboard: Boolean)
    fun onUnfocused()
}
