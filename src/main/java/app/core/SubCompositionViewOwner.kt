package app.core

/**
 * Implemented by objects that may own the view of a sub-composition.
 */
interface SubCompositionViewOwner {
    /**
     * Returns the view of the sub-composition owned by this object, or null by default.
     */
    val subCompositionView: androidx.compose.ui.platform.AbstractComposeView? get() = null
}
