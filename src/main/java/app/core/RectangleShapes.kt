/*
 * Exposes one shared Shape whose outline is the full rectangle of the given size, ignoring layout
 * direction and density.
 */
package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object RectangleShapes {
    private val RECTANGLE_SHAPE: Shape =
        object : Shape {
            override fun createOutline(
                size: Size,
                layoutDirection: LayoutDirection,
                density: Density,
            ): Outline = Outline.Rectangle(size.toRect())

            override fun toString(): String = "RectangleShape"
        }

    /**
     * Getter returns the same instance on every read, so identity comparisons between reads hold.
     */
    val rectangleShape: Shape get() = RECTANGLE_SHAPE
}
