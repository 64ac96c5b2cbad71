/*
 * Draws a rounded, shadowed pill that shows an optional score and an optional collected count,
 * each as bold text followed by an icon, with a thin divider between them when both are present.
 * ItemScoreBox first measures both strings at the spec's unscaled text size and passes those
 * widths to totalWidth to estimate the unscaled pill width. scaleFactor then turns that estimate
 * into one scale, which shrinks text, icons, gaps, padding, corners and height together, so the
 * pill fits inside the given width.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.Font
import kotlin.math.min

/**
 * These spacing constants are used both by the layout and by totalWidth and boxHeight, so changing
 * one changes the drawn pill and its width estimate together.
 */
private val innerPadding = 4.dp
private val textPadding = 6.dp
private val gapSmall = 4.dp
private val cornerRadius = 4.dp
private val shadowOffset = DpOffset(0.dp, 1.dp)
private val maxBoxWidth = 120.dp
private val strokeWidth = 1.dp
private val dividerColor = Color(0xFF3B3B3B)
private val labelSpacing = 8.dp

@Composable
fun ItemScoreBox(
    score: String?,
    collected: String?,
    spec: ItemScoreSpec,
    colors: CardBorder,
    width: Dp,
    height: Dp
) {
    val localDensity = LocalDensity.current
    val density = localDensity.density
    val font = Font(ComposeResourceReader.SecondaryGroup.bold, FontWeight.Bold)
    // Keyed on the font, so the family is rebuilt only when the font resource changes.
    val fontFamily = remember(font) { font.toFontFamily() }
    val textMeasurer = rememberTextMeasurer()

    // Measure both texts at the unscaled size to find how much the box must shrink
    val measureStyle = boxTextStyle(spec.textSize, fontFamily, colors)
    val scale = scaleFactor(
        width,
        totalWidth(
            spec,
            textWidthDp(localDensity, textMeasurer, measureStyle, score),
            textWidthDp(localDensity, textMeasurer, measureStyle, collected)
        )
    )
    // Every size below is multiplied by the same scale, so the pill keeps its proportions as it
    // shrinks.
    val shape = RoundedCornerShape(cornerRadius * scale)
    val textSize = spec.textSize * scale
    val iconSize = spec.iconSize * scale
    val contentHeight = boxHeight(spec, scale)
    val style = boxTextStyle(textSize, fontFamily, colors)

    // Layout is forced left to right, so the score segment always comes before the collected
    // segment, whatever the surrounding layout direction is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(
            modifier = Modifier.size(width, height),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .height(contentHeight)
                    .dropShadow(shape, createShadow(2f, 0.24f, density))
                    .dropShadow(shape, createShadow(3f, 0.12f, density))
                    .background(colors.backgroundColor(), shape)
                    .padding(horizontal = textPadding * scale),
                horizontalArrangement = Arrangement.spacedBy(labelSpacing * scale),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (score != null) {
                    Segment(
                        text = score,
                        iconRes = ComposeResourceReader.PrimaryGroup.coinIcon,
                        style = style,
                        iconSize = iconSize,
                        scale = scale
                    )
                }

                if (score != null && collected != null) {
                    // The divider is as tall as the larger of text and icon, because the box's
                    // inner padding is subtracted from both ends of contentHeight.
                    Box(
                        modifier = Modifier
                            .width(strokeWidth)
                            .height(contentHeight - innerPadding * 2 * scale)
                            .background(dividerColor)
                    )
                }

                if (collected != null) {
                    Segment(
                        text = collected,
                        iconRes = ComposeResourceReader.PrimaryGroup.itemScoreIcon,
                        style = style,
                        iconSize = iconSize,
                        scale = scale
                    )
                }
            }
        }
    }
}

/**
 * Returns the single-line width of the text in dp, or null when there is no text, so that
 * totalWidth leaves that segment out.
 */
private fun textWidthDp(density: Density, measurer: TextMeasurer, style: TextStyle, text: String?): Dp? =
    if (text != null) {
        with(density) {
            measurer.measure(text, style, softWrap = false, maxLines = 1).size.width.toDp()
        }
    } else {
        null
    }

@Composable
private fun Segment(
    text: String,
    iconRes: DrawableResource,
    style: TextStyle,
    iconSize: Dp,
    scale: Float
) {
    val painter = rememberGameArt(iconRes)
    Row(
        horizontalArrangement = Arrangement.spacedBy(gapSmall * scale),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BasicText(
            text = text,
            style = style,
            softWrap = false,
            maxLines = 1
        )
        // When no painter is available, a spacer of the same size holds the icon's place, so the
        // width still matches the estimate from totalWidth.
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(iconSize)
            )
        } else {
            Spacer(Modifier.size(iconSize))
        }
    }
}

/**
 * Line height equals the font size and is trimmed on both sides, so the text box is about one font
 * size tall and its glyphs stay centred next to the icon.
 */
@Composable
private fun boxTextStyle(
    fontSize: Dp,
    fontFamily: FontFamily,
    colors: CardBorder
) = TextStyle(
    color = colors.color(),
    fontSize = cardFontSize(fontSize),
    fontWeight = FontWeight.Bold,
    fontFamily = fontFamily,
    lineHeight = cardFontSize(fontSize),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.Both
    )
)

// Converts a blur radius to a shadow radius in dp for the given density
fun shadowRadius(blurRadius: Float, density: Float): Dp =
    ((blurRadius / 2f * density - 0.5f) / (density * 0.57735f)).coerceAtLeast(0f).dp

private fun createShadow(blurRadius: Float, alpha: Float, density: Float): Shadow =
    Shadow(
        radius = shadowRadius(blurRadius, density),
        color = Color.Black,
        offset = shadowOffset,
        alpha = alpha
    )

/**
 * Example: with text size 14dp, icon size 16dp and scale 1, the height is 8 + 16 = 24dp.
 */
fun boxHeight(spec: ItemScoreSpec, scale: Float): Dp =
    (innerPadding * 2 + maxOf(spec.textSize, spec.iconSize)) * scale

/**
 * The scale is limited by the width compared with the 120dp maximum, by 90% of the width over the
 * content width, and by 1, so it never enlarges. Example: a width of 100dp and content of 150dp
 * give min(0.83, 0.6, 1) = 0.6. totalWidth always adds 12dp of padding, so contentWidth is never
 * zero.
 */
fun scaleFactor(width: Dp, contentWidth: Dp): Float =
    min(width / maxBoxWidth, min(width * 0.9f / contentWidth, 1f))

/**
 * Each present text adds the small gap and the unscaled icon size. The divider adds its stroke
 * width plus two label gaps, because spacedBy puts a gap on each side of it. Example: texts of
 * 30dp and 20dp with 16dp icons give 50 + 40 + 17 + 12 = 119dp.
 */
fun totalWidth(spec: ItemScoreSpec, scoreWidth: Dp?, collectedWidth: Dp?): Dp {
    val widths = listOfNotNull(scoreWidth, collectedWidth).map { it + gapSmall + spec.iconSize }
    val dividerWidth = if (widths.size == 2) strokeWidth + labelSpacing * 2 else 0.dp
    val padding = textPadding * 2
    var content = 0.dp
    widths.fastForEach { content += it }
    return padding + content + dividerWidth
}

/**
 * Example: 16dp becomes 24dp.
 */
fun enlargedSize(size: Dp): Dp = size * 1.5f
