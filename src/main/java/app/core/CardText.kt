/*
 * Draws a single line of text on a card, taking its position, width, font size and letter spacing
 * from a TextStyleSpec as percentages of the card's size. CardText converts those percentages to
 * Dp, builds a TextStyle with cardTextStyle, and places the text with baselineAt. The first
 * baseline sits a font-dependent fraction of the font size below the top edge, and the text is
 * centered in its width. A clip in the spec keeps that baseline but draws the text inside a
 * clipped frame.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.layout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalDensity

@Composable
fun CardText(
    text: String,
    spec: TextStyleSpec,
    color: Long,
    cardWidth: Dp,
    cardHeight: Dp,
    uppercase: Boolean = true,
) {
    val content = if (uppercase) text.uppercase() else text

    // Each percentage is of the card size, so left 10 on a 300dp card gives x 30dp; h is the font
    // size, so sizeFraction 5 on a 200dp card gives 10dp text.
    val x = cardWidth * (spec.left / 100f)
    val y = cardHeight * (spec.top / 100f)
    val w = cardWidth * (spec.width / 100f)
    val h = cardHeight * (spec.sizeFraction / 100f)

    // The baseline lies this far below y; with h 10dp and a ratio of 0.8 it would be 8dp down.
    val baselineFromTop = h * FontMetrics.baselineRatio(spec.fontWeight)

    // Letter spacing follows the card width rather than the text height, so spacingPercent 1 on a
    // 300dp card gives 3dp.
    val style = cardTextStyle(
        font = spec.fontWeight,
        color = color,
        fontSizeDp = h,
        italic = spec.italic,
        letterSpacingDp = cardWidth * (spec.spacingPercent / 100f),
    )

    val clip = spec.clip
    if (clip == null) {
        BasicText(
            text = content,
            modifier = Modifier.baselineAt(x, y, w, baselineFromTop),
            style = style,
            softWrap = false,
            maxLines = 1,
        )
    } else {
        // The text is drawn inside a frame covering the band between clip.top and
        // clip.bottom, centered horizontally, with its first baseline kept at the
        // same card position as the unclipped text; the frame clips the rest.
        val overflow = if (clip.fitWidth) TextOverflow.Ellipsis else TextOverflow.Clip
        // The frame covers clip.top to clip.bottom as percentages of card height, so 20 to 40 on a
        // 200dp card gives a 40dp band starting 40dp down.
        val clipTopDp = cardHeight * (clip.top / 100f)
        val clipHeightDp = cardHeight * ((clip.bottom - clip.top) / 100f)
        val baselineY = y + baselineFromTop

        // Offset and size fix the frame on the card, and clipToBounds hides whatever the text
        // draws outside it.
        val clipped = Modifier
            .offset(x, clipTopDp)
            .size(w, clipHeightDp)
            .clipToBounds()

        Box(modifier = clipped, contentAlignment = Alignment.TopStart) {
            BasicText(
                text = content,
                modifier = Modifier.layout { measurable, constraints ->
                    // With fitWidth the line is limited to the frame width; otherwise it is unbounded.
                    val placeable = measurable.measure(
                        if (clip.fitWidth) Constraints(maxWidth = constraints.maxWidth) else Constraints()
                    )
                    layout(constraints.maxWidth, constraints.maxHeight) {
                        // The text is centered even when it is wider than the frame, so a 140px
                        // line in a 100px frame lands at -20px and loses 20px on each side;
                        // vertically, its first baseline goes to baselineY less the frame top.
                        placeable.place(
                            (constraints.maxWidth - placeable.width) / 2,
                            (baselineY - clipTopDp).roundToPx() - placeable[FirstBaseline],
                        )
                    }
                },
                style = style,
                overflow = overflow,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun CardTextAt(
    text: String,
    font: FontWeightKind,
    color: Long,
    x: Dp,
    y: Dp,
    width: Dp,
    fontSize: Dp,
) {
    val style = cardTextStyle(font = font, color = color, fontSizeDp = fontSize)
    BasicText(
        text = text,
        modifier = Modifier.baselineAt(x, y, width, fontSize * FontMetrics.baselineRatio(font)),
        style = style,
        softWrap = false,
        maxLines = 1,
    )
}

// Places the text's first baseline at (y + baselineFromTop) from the parent's top and
// centers the unbounded text horizontally within [x, x + width]. Takes no space itself.
fun Modifier.baselineAt(
    x: Dp,
    y: Dp,
    width: Dp,
    baselineFromTop: Dp,
): Modifier = layout { measurable, _ ->
    val widthPx = width.roundToPx()
    // With no constraints the line keeps its natural width, so width only centers it and the text
    // may extend past both edges.
    val placeable = measurable.measure(Constraints())
    val baseline = placeable[FirstBaseline]
    layout(0, 0) {
        placeable.place(
            x.roundToPx() + (widthPx - placeable.width) / 2,
            (y + baselineFromTop).roundToPx() - baseline,
        )
    }
}

/**
 * Goes from Dp to pixels to sp at the current density, so the drawn size equals the Dp value
 * whatever the font scale.
 */
@Composable
fun cardFontSize(sizeDp: Dp): TextUnit {
    val density = LocalDensity.current
    return with(density) { sizeDp.toPx().toSp() }
}

@Composable
private fun cardTextStyle(
    font: FontWeightKind,
    color: Long,
    fontSizeDp: Dp,
    italic: Boolean = false,
    letterSpacingDp: Dp = 0.dp,
): TextStyle = TextStyle(
    color = Color(color.toULong()),
    fontSize = cardFontSize(fontSizeDp),
    fontWeight = fontWeightFor(font),
    fontStyle = if (italic) FontStyle.Italic else null,
    fontFamily = cardFontFamily(font),
    letterSpacing = if (letterSpacingDp > 0.dp) {
        // Zero or negative spacing leaves letter spacing unspecified, so the font's own spacing
        // applies.
        cardFontSize(letterSpacingDp)
    } else {
        TextUnit.Unspecified
    },
    textAlign = TextAlign.Center,
)
