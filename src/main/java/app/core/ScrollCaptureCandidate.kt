/*
 * Bundles a semantics node with its depth, viewport bounds in the window and layout coordinates,
 * as one scroll capture candidate.
 */
package app.core

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode

private class ScrollCaptureCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBoundsInWindow: Rect,
    val coordinates: LayoutCoordinates,
) {
    /**
     * Written out by hand because this is not a data class, so all four fields still show.
     */
    override fun toString(): String =
        "ScrollCaptureCandidate(node=$node, depth=$depth, viewportBoundsInWindow=$viewportBoundsInWindow, coordinates=$coordinates)"
}
