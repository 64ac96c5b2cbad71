/*
 * Draws a fixed-size card overlay holding one horizontal info bar whose every dimension derives
 * from a single scale that calcBarScale computes from the card width. ExtraInfoBar positions a Row
 * vertically by a percentage of the card height and paints a pointed badge fill behind the row's
 * children and a badge-shaped border ring over them. The children are a fixed left-to-right
 * sequence of gaps, texts, dividers and two vector icons. An optional rating segment at the end
 * gets its own filled badge with a chevron band on its left edge. Texts and icons share one
 * baseline through alignment lines computed from the same scale.
 */
package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.core.CardRenderData.ExtraInfo

/**
 * Cap on the bar scale: 9dp while the card is no wider than smallWidth, growing in proportion to
 * the width above that.
 */
private val barSpacing = 9.dp
private val baseOffset = 2.dp
private val extraOffset = 1.dp
private val strokeWidth = 1.dp
/**
 * Horizontal inset of the inner outline's tip points, so the border ring is 1.4dp wide at the
 * pointed ends and 1dp along the top and bottom.
 */
private val strokeInset = 1.4.dp

private val borderColor = Color(0xFF55CCA2)
private val textColor = Color.Black
private val smallWidth = CardSize.SMALL.defaultWidthDp.dp

/**
 * Subpaths of the shoe icon; drawFootShoe parses them once and fills each with the same color.
 */
private val iconPaths = listOf(
    "M2.92222 2.5641C2.83079 2.91597 2.70779 3.34719 2.43697 3.74115C2.37918 3.82516 2.30469 3.86558 2.1868 3.87191C1.686 3.89892 1.18497 3.92742 0.684632 3.96039C0.583683 3.96709 0.544929 3.91773 0.504085 3.86539C0.408705 3.74338 0.346279 3.60908 0.303579 3.47012C0.132313 2.91448 0.0643182 2.34971 0.117926 1.77935C0.160162 1.33155 0.303579 0.901453 0.571152 0.503766C0.701342 0.310417 0.881193 0.152832 1.14088 0.0649127C1.53237 -0.0677119 2.14735 -0.00773286 2.4871 0.34376C2.73169 0.596901 2.85956 0.886738 2.92547 1.19613C3.01644 1.62325 3.03408 2.05205 2.92222 2.5641Z",
    "M2.63098 5.17692C2.56623 5.49041 2.45669 5.68264 2.24575 5.83203C1.8814 6.09002 1.35507 6.04625 1.03412 5.73219C0.788366 5.4919 0.694612 5.20598 0.651679 4.90552C0.626384 4.72838 0.632882 4.55068 0.642397 4.37298C0.645181 4.31914 0.677207 4.30089 0.740329 4.29456C1.25459 4.24408 1.77001 4.20217 2.28218 4.13809C2.32743 4.1325 2.36015 4.13697 2.38034 4.17497C2.56809 4.52535 2.6876 4.88448 2.63098 5.17655V5.17692Z",
)

/**
 * The scale is 5.013% of the width, clamped to barSpacing times the width ratio to smallWidth
 * (ratio floored at 1). For example, at 200dp with smallWidth of at least 200dp, 200 × 0.05013 =
 * 10.026dp is clamped to 9dp.
 */
fun calcBarScale(widthDp: Dp): Dp {
    val sizeScale = widthDp / smallWidth
    val maxScale = barSpacing * sizeScale.coerceAtLeast(1f)
    return (widthDp * 0.05013f).coerceAtMost(maxScale)
}

/**
 * drawBarText reuses this as each text box's height, so the row height and the text boxes match.
 */
fun calcBarHeight(scale: Dp): Dp {
    return baseOffset + scale * lineHeightFor(1f) + extraOffset
}

@Composable
fun ExtraInfoBar(
    info: ExtraInfo,
    spec: ExtraInfoBarSpec,
    badgeColor: Color,
    contentColor: Color,
    widthDp: Dp,
    heightDp: Dp
) {
    val scale = calcBarScale(widthDp)
    val barHeight = calcBarHeight(scale)
    // Forcing left-to-right keeps the element order and the left-side chevron of the rating
    // segment unchanged under right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(Modifier.size(widthDp, heightDp)) {
            Row(
                Modifier
                    .offset(y = heightDp * (spec.offsetPercent / 100f))
                    .height(barHeight)
                    .drawWithContent {
                        drawPath(buildBadgePath(scale.toPx()), badgeColor)
                        drawContent()
                        drawPath(buildBorderPath(scale.toPx()), contentColor)
                    }
            ) {
                // Every gap is a multiple of scale, so spacing grows and shrinks with the text and
                // icons.
                drawGap(scale * 0.8f)
                drawBarText(info.foot, contentColor, scale)
                drawGap(scale * 0.5f)
                drawDivider(contentColor)
                drawGap(scale * 0.5f)
                drawBarText(info.skills, contentColor, scale)
                drawGap(scale * 0.1f)
                drawSkillStar(scale, contentColor)
                drawGap(scale * 0.5f)
                drawDivider(contentColor)
                drawGap(scale * 0.1f)
                drawGap(scale * 0.5f)
                drawBarText(info.weakFoot, contentColor, scale)
                drawGap(scale * 0.1f)
                drawFootShoe(scale, contentColor)
                // Without a rating, this trailing 0.8 gap matches the leading one so the badge
                // ends evenly.
                if (info.renvevanRating == null) drawGap(scale * 0.8f)
                drawGap(scale * 0.1f)
                val skills = info.renvevanRating
                if (skills != null) {
                    drawGap(0.4f * scale)
                    // fillMaxHeight makes this inner row as tall as the bar, so its badge
                    // background spans the full bar height.
                    Row(
                        Modifier
                            .fillMaxHeight()
                            .drawBehind {
                                // Draw-behind puts the filled badge under the rating text, and the
                                // outer row's border is still drawn over it afterward.
                                drawSkillsBackground(scale.toPx(), contentColor)
                            }
                    ) {
                        drawGap(scale * 0.5f)
                        // Fixed black text over the borderColor fill, instead of contentColor,
                        // which here paints the chevron band.
                        drawBarText(skills, textColor, scale)
                        drawGap(scale * 0.5f)
                    }
                }
            }
        }
    }
}

private fun DrawScope.buildBadgePath(scalePx: Float): Path {
    // The tip is 40% of the scale: at 10px the pointed ends reach 4px inward from each side.
    return buildBadge(size.width, size.height, scalePx * 0.4f, 0f, 0f)
}

// Even-odd fill keeps only the ring between the outer badge and the inset one.
private fun DrawScope.buildBorderPath(scalePx: Float): Path {
    // Both outlines share this tip so the inner one follows the same slant; only the insets
    // differ.
    val tip = scalePx * 0.4f
    val path = Path()
    path.fillType = PathFillType.EvenOdd
    path.addPath(buildBadge(size.width, size.height, tip, 0f, 0f))
    path.addPath(buildBadge(size.width, size.height, tip, strokeWidth.toPx(), strokeInset.toPx()))
    return path
}

// Fills the badge shape and draws the left chevron separator clipped to it.
private fun DrawScope.drawSkillsBackground(scalePx: Float, color: Color) {
    val width = size.width
    val height = size.height
    val tip = scalePx * 0.4f
    val stroke = strokeWidth.toPx()
    val inset = strokeInset.toPx()
    val outline = buildBadge(width, height, tip, 0f, 0f)
    // Filled with the unclipped outline, so the whole segment shape is covered before the band is
    // added.
    drawPath(outline, borderColor)
    // Parts of the band polygon that fall outside the pointed outline, such as the corner near
    // (stroke, stroke), are cut off by this clip.
    clipPath(outline) {
        val separator = Path()
        // The polygon traces the inner edge down to the inset point at mid-height, then returns
        // along the outer tip edge, leaving a band along the left point.
        separator.moveTo(stroke, stroke)
        val innerX = tip + stroke
        separator.lineTo(innerX, stroke)
        val middle = height / 2f
        separator.lineTo(inset, middle)
        val bottom = height - stroke
        separator.lineTo(innerX, bottom)
        separator.lineTo(stroke, bottom)
        separator.lineTo(tip, height)
        separator.lineTo(0f, middle)
        separator.close()
        drawPath(separator, color)
    }
}

// Hexagonal badge with pointed left and right ends.
private fun buildBadge(
    width: Float,
    height: Float,
    tip: Float,
    inset: Float,
    tipInset: Float
): Path {
    val path = Path()
    // Example with width 100, height 20, tip 4, inset 1, tipInset 1.4: the vertices are (5,1),
    // (95,1), (98.6,10), (95,19), (5,19) and (1.4,10). Width below 2 × (tip + inset) makes right
    // smaller than left and the edges cross.
    val left = tip + inset
    path.moveTo(left, inset)
    val right = width - tip - inset
    path.lineTo(right, inset)
    val middle = height / 2f
    path.lineTo(width - tipInset, middle)
    val bottom = height - inset
    path.lineTo(right, bottom)
    path.lineTo(left, bottom)
    path.lineTo(tipInset, middle)
    path.close()
    return path
}

@Composable
private fun RowScope.drawBarText(
    text: String,
    color: Color,
    barScale: Dp
) {
    // Fixed-height box with the first baseline at a fixed offset, so texts line up across the bar.
    val modifier = Modifier
        .layout { measurable, _ ->
            val placeable = measurable.measure(Constraints())
            // Fixed baseline in pixels from the top, identical for every text at a given scale, so
            // texts of different glyph heights still line up.
            val baseline = (baseOffset + (baselineFor(lineHeightFor(1f), 1f) + FontWeightKind.MEDIUM.size()) * barScale).roundToPx()
            layout(
                placeable.width,
                calcBarHeight(barScale).roundToPx(),
                mapOf(FirstBaseline to baseline)
            ) {
                // Shifts the text so that its own first baseline lands on the fixed one. It is
                // measured with unbounded constraints, so it is never squeezed or wrapped.
                placeable.place(0, baseline - placeable[FirstBaseline])
            }
        }
        .alignByBaseline()
    val fontSize = cardFontSize(barScale)
    val weightKind = FontWeightKind.MEDIUM
    val fontFamily = cardFontFamily(weightKind)
    val fontWeight = fontWeightFor(weightKind)
    BasicText(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily
        ),
        softWrap = false,
        maxLines = 1
    )
}

@Composable
private fun RowScope.drawFootShoe(
    barScale: Dp,
    color: Color
) {
    // Parsed once per composition and reused on recomposition.
    val paths = remember {
        iconPaths.map {
            PathParser().parsePathString(it).toPath()
        }
    }
    val height = 0.7f * barScale
    // The width is half the height, matching the 1:2 aspect of the drawing.
    val width = 0.5f * height
    val baselineShift = with(LocalDensity.current) {
        (FontWeightKind.MEDIUM.size() * barScale).roundToPx()
    }
    Canvas(
        Modifier
            .size(width, height)
            .alignBy { it.measuredHeight + baselineShift }
    ) {
        // Maps a 6-unit-tall path space onto the canvas height. For example, a 7px canvas gives a
        // factor of about 1.17.
        val iconScale = size.height / 6f
        scale(iconScale, iconScale, pivot = Offset.Zero) {
            paths.forEach { path ->
                drawPath(path, color)
            }
        }
    }
}

@Composable
private fun RowScope.drawSkillStar(barScale: Dp, color: Color) {
    val icon = remember {
        PathParser().parsePathString("M2.7671,0.6756L3.3828,1.9733L4.7373,2.1782C4.8509,2.1978 4.9457,2.2758 4.9835,2.3929C5.0214,2.5002 4.993,2.6271 4.9078,2.7051L3.9227,3.7101L4.1595,5.1347C4.1784,5.2518 4.1311,5.3689 4.0363,5.4372C3.9416,5.5152 3.8185,5.5152 3.7143,5.4664L2.5019,4.7932L1.28,5.4664C1.1853,5.5152 1.0622,5.5152 0.9675,5.4372C0.8727,5.3689 0.8254,5.2518 0.8443,5.1347L1.0717,3.7101L0.0866,2.7051C0.0108,2.6271 -0.0176,2.5002 0.0108,2.3929C0.0487,2.2758 0.1434,2.1978 0.2571,2.1782L1.621,1.9733L2.2272,0.6756C2.2746,0.5683 2.3788,0.5 2.5019,0.5C2.6156,0.5 2.7198,0.5683 2.7671,0.6756Z").toPath()
    }
    // At a scale of 10dp this gives a canvas of about 6.19dp tall by 6.16dp wide.
    val h = 0.61852705f * barScale
    val w = 0.99675053f * h
    val baselineShift = with(LocalDensity.current) {
        ((FontWeightKind.MEDIUM.size() + 0.0765f) * barScale).roundToPx()
    }
    Canvas(
        Modifier
            .size(w, h)
            .alignBy { it.measuredHeight + baselineShift }
    ) {
        val iconScale = size.height / 5.0163f
        scale(iconScale, iconScale, pivot = Offset.Zero) {
            // Applied inside the scale, so the 0.5 shift is in path units and moves the star's top
            // edge (y = 0.5) to the canvas top.
            translate(top = -0.5f) {
                drawPath(icon, color)
            }
        }
    }
}

@Composable
private fun drawDivider(color: Color) {
    // One stroke wide and as tall as the bar, in the same color as the border and texts.
    Spacer(
        Modifier
            .width(strokeWidth)
            .fillMaxHeight()
            .background(color)
    )
}

@Composable
private fun drawGap(width: Dp) {
    Spacer(Modifier.width(width))
}
