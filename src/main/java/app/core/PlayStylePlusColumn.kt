/*
 * Compose UI that looks up vector shot paths by id and stacks one diamond tile per found id in a
 * centred column. Each tile's outline is filled with backOff and stroked with backOn, and its shot
 * paths are drawn over it in backOn. The column's x and y offsets, tile size and gaps are all
 * percentages from ColumnSpec, scaled against columnWidth or columnHeight. computeColumnHeight
 * reuses the same diamond and gap formulas, so both places must change together.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times

// Diamond outline corners, relative to the canvas width and height.
private val diamondVertices = listOf(
    0.5f to 0.9071f,
    0.9464f to 0.4089f,
    0.7429f to 0.0929f,
    0.2571f to 0.0929f,
    0.0536f to 0.4089f
)

/**
 * Draws nothing when none of the ids are registered.
 */
@Composable
fun PlayStylePlusColumn(
    ids: List<String>,
    spec: ColumnSpec,
    backOff: Color,
    backOn: Color,
    columnWidth: Dp,
    columnHeight: Dp
) {
    // Unknown ids are dropped silently, and the lookup reruns only when ids changes.
    val shotPaths = remember(ids) {
        ids.mapNotNull { ShotPathRegistry.pathsByName[it] }
    }

    if (shotPaths.isEmpty()) return

    // The x offset is a share of columnWidth: widthPercent 40 with 200.dp gives 80.dp.
    val columnW = spec.widthPercent / 100f * columnWidth
    val totalH = computeColumnHeight(spec, shotPaths.size, columnWidth, columnHeight)
    val diamondSize = spec.diamondPercent / 100f * columnWidth
    // The gap uses the same formula as in computeColumnHeight, so the centring there matches this
    // spacing.
    val gapSize = columnWidth * (spec.gapPercent / 100f)

    Column(
        modifier = Modifier.offset(columnW, totalH),
        verticalArrangement = Arrangement.spacedBy(gapSize),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One diamond per found id, in ids order.
        shotPaths.forEach { paths ->
            PlayStylePlusDiamond(
                shots = paths,
                backOff = backOff,
                backOn = backOn,
                sideSize = diamondSize
            )
        }
    }
}

/**
 * Draws one square tile of side sideSize: the diamond outline, then the shots scaled into it.
 */
@Composable
private fun PlayStylePlusDiamond(
    shots: List<VectorPath>,
    sideSize: Dp,
    backOff: Color,
    backOn: Color
) {
    // Each shot's path string is parsed once per shots list, and its fill type is carried onto the
    // resulting Path.
    val parsedPaths = remember(shots) {
        shots.map { shot ->
            PathParser().parsePathString(shot.pathData).toPath().apply {
                fillType = shot.fillType
            }
        }
    }

    androidx.compose.foundation.Canvas(
        modifier = Modifier.size(sideSize)
    ) {
        val w = size.width
        val h = size.height

        // Five-point outline from diamondVertices, each fraction scaled to the canvas size.
        val path = Path().apply {
            moveTo(diamondVertices[0].first * w, diamondVertices[0].second * h)
            diamondVertices.drop(1).forEach { (x, y) ->
                lineTo(x * w, y * h)
            }
            close()
        }

        drawPath(path, backOff)
        // The stroke is drawn after the fill so it sits on top; its width is 4% of the canvas
        // width, e.g. 2 px at 50 px.
        drawPath(path, backOn, style = Stroke(width = w * 0.04f))

        // Shrinks everything inside to 95% about the centre.
        withTransform({
            scale(0.95f, 0.95f, pivot = Offset(w / 2f, h / 2f))
        }) {
            // Shot paths are authored on a 560-unit wide canvas.
            val pathScale = w / 560f
            // Scaling from the top-left maps the 560-unit space onto the canvas: at w = 280 px,
            // pathScale is 0.5.
            withTransform({
                scale(pathScale, pathScale, pivot = Offset.Zero)
            }) {
                parsedPaths.forEach { shotPath ->
                    drawPath(shotPath, backOn)
                }
            }
        }
    }
}

// Vertical offset of the column; with spec.hasGaps set it is moved up by half the stacked diamonds' height.
fun computeColumnHeight(
    spec: ColumnSpec,
    shotCount: Int,
    columnWidth: Dp,
    columnHeight: Dp
): Dp {
    // Five or more shots use tallPercent; fewer use shortPercent.
    val percent = if (shotCount >= 5) spec.tallPercent else spec.shortPercent
    val rawHeight = columnHeight * (percent / 100f)

    if (!spec.hasGaps) return rawHeight

    val diamondSize = spec.diamondPercent / 100f * columnWidth
    val gapSize = columnWidth * (spec.gapPercent / 100f)

    // Example: columnWidth 100.dp, diamondPercent 20, gapPercent 5 and 3 shots give 60.dp + 10.dp
    // = 70.dp. With columnHeight 400.dp and shortPercent 50, the result is 200.dp − 35.dp =
    // 165.dp.
    val diamondHeight = diamondSize * shotCount
    // n stacked tiles have n − 1 gaps between them.
    val gapHeight = gapSize * (shotCount - 1)
    val contentHeight = diamondHeight + gapHeight

    return rawHeight - contentHeight / 2f
}
