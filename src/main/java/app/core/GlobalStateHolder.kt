/*
 * Holds one process-wide Compose state of pointer keyboard modifiers.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class GlobalStateHolder : StateHolder {
    internal companion object {
        /**
         * Initialized once from ModifierSource.current() when the companion loads.
         */
        public val state: MutableState<PointerKeyboardModifiers> =
            mutableStateOf(PointerKeyboardModifiers.of(ModifierSource.current()))
    }
}
