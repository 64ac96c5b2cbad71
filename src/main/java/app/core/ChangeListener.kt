/*
 * Contract for objects that attach to and detach from a ControlViewModel.
 */
package app.core

interface ChangeListener {
    fun attachTo(controlViewModel: ControlViewModel)

    fun detachFrom(controlViewModel: ControlViewModel)
}
