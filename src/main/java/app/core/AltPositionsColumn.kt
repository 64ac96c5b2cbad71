/*
 * Draws a column of position labels over a card area. The column sits at a spot given by the
 * spec's percentages, and every length is derived from `size` through one base unit. A Canvas
 * paints a two-colour six-sided outline with separator lines, and then a Column of centred
 * single-line texts is laid over it. The text rows and the painted separators line up because both
 * use the same rowHeight and verticalPadding values.
 */
package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import java.util.Locale

@Composable
fun AltPositionsColumn(
    positions: List<String>,
    spec: AltPositionsSpec,
    primaryColor: Color,
    secondaryColor: Color,
    size: Dp,
    height: Dp,
) {
    // With no positions nothing is composed at all, so an empty list takes up no space.
    if (positions.isEmpty()) return
    // Example with size 300dp: baseUnit is about 16.71dp, borderWidth about 7.14dp,
    // verticalPadding about 3.34dp, and rowHeight is 21dp + 3.34dp, about 24.34dp.
    val baseUnit = 0.0557f * size
    val borderWidth = 0.4275f * baseUnit
    val verticalPadding = 0.2f * baseUnit
    val rowHeight = 0.07f * size + 0.2f * baseUnit
    val columnWidth = spec.widthPercent / 100f * size
    val columnHeight = 2 * verticalPadding + positions.size * rowHeight
    // The x offset counts from the right edge. With size 300dp, rightPercent 10 and widthPercent
    // 20, it is 300 - 30 - 60 = 210dp.
    val offsetX = size - spec.rightPercent / 100f * size - columnWidth
    // The vertical position is a percentage of `height`, not of `size`, unlike the horizontal
    // values.
    val offsetY = height * (spec.topPercent / 100f)
    val fontSize = cardFontSize(baseUnit * 0.8f)

    Box(modifier = Modifier.offset(offsetX, offsetY).size(columnWidth, columnHeight)) {
        Canvas(modifier = Modifier.size(columnWidth, columnHeight)) {
            // The Canvas is declared before the Column inside the Box, so the shape is painted
            // underneath the text.
            drawPositionLines(borderWidth, secondaryColor, primaryColor, verticalPadding, positions, rowHeight, this)
        }

        // One row per position, drawn over the shape
        Column(modifier = Modifier.padding(vertical = verticalPadding)) {
            for (position in positions) {
                // Each row is exactly rowHeight tall after the top padding, which is where
                // drawPositionLines places its separators.
                Box(modifier = Modifier.fillMaxWidth().height(rowHeight), contentAlignment = Alignment.Center) {
                    // Locale.ROOT keeps the upper-casing independent of the device locale.
                    val text = position.uppercase(Locale.ROOT)
                    val font = FontWeightKind.MEDIUM
                    BasicText(
                        text = text,
                        style = TextStyle(
                            color = secondaryColor,
                            fontSize = fontSize,
                            fontFamily = cardFontFamily(font),
                            fontWeight = fontWeightFor(font),
                            textAlign = TextAlign.Center,
                        ),
                        softWrap = false,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Paints the full-size outline in outerColor and the inset copy in innerColor, which leaves a
 * border of width `inset`. It then draws positions.size - 1 separators at the row boundaries.
 */
private fun drawPositionLines(
    borderWidth: Dp,
    outerColor: Color,
    innerColor: Color,
    topPadding: Dp,
    positions: List<String>,
    rowHeight: Dp,
    drawScope: DrawScope,
) {
    val canvasWidth = drawScope.size.width
    val canvasHeight = drawScope.size.height
    // `edge` is the border width in pixels, and buildTriangle uses it as the depth of the top and
    // bottom points.
    val edge = with(drawScope) { borderWidth.toPx() }
    // Outer shape (full size)
    val background = buildTriangle(edge, canvasWidth, canvasHeight, 0f)
    drawScope.drawPath(background, outerColor)

    // Inner shape, inset by 15% of the edge
    val inset = edge * 0.15f
    // For example, an edge of 20px gives an inset of 3px, so the visible border and the separator
    // strokes are both 3px wide.
    val foreground = buildTriangle(edge, canvasWidth, canvasHeight, inset)
    drawScope.drawPath(foreground, innerColor)

    // Separator lines between the rows
    val startY = with(drawScope) { topPadding.toPx() }
    // A single position runs this loop zero times, so no separator is drawn.
    for (i in 1 until positions.size) {
        val y = startY + with(drawScope) { rowHeight.toPx() } * i
        drawScope.drawLine(
            outerColor,
            start = Offset(inset, y),
            end = Offset(canvasWidth - inset, y),
            strokeWidth = inset,
        )
    }
}

/**
 * Traces a closed six-point path with a point at top centre and at bottom centre and straight
 * sides between. With inset 0 it touches every canvas edge, and a positive inset shrinks it
 * inward.
 */
private fun buildTriangle(edge: Float, width: Float, height: Float, inset: Float): Path = Path().apply {
    moveTo(inset, edge)
    lineTo(width / 2f, inset)
    lineTo(width - inset, edge)
    lineTo(width - inset, height - edge)
    lineTo(width / 2f, height - inset)
    lineTo(inset, height - edge)
    close()
}
