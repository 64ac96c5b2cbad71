/*
 * Modifier element that creates a ContentPainterNode from its painter settings and, on update,
 * copies new settings onto the existing node, invalidating layout only when the painter's
 * intrinsic size changes.
 */
package app.core

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement

public data class ContentPainterElement(
    private val painter: Painter,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?
) : ModifierNodeElement<ContentPainterNode>() {

    override fun create(): ContentPainterNode {
        return ContentPainterNode(painter, alignment, contentScale, alpha, colorFilter)
    }

    override fun update(node: ContentPainterNode) {
        // Compared before the assignments below, because afterwards the node holds the new painter
        // and the sizes would always match.
        val sameIntrinsicSize = node.painter.intrinsicSize == painter.intrinsicSize

        node.painter = painter
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter

        // A new intrinsic size affects layout, not only drawing.
        if (!sameIntrinsicSize) {
            node.invalidateMeasurement()
        }
        // Drawing is invalidated on every update, whichever fields changed.
        node.invalidateDraw()
    }
}
