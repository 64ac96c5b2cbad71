/*
 * Composable wrappers that rename the card layout's arguments to the parameter names of the
 * drawing components and pass them on; a few add logic of their own. Colors come in as Compose
 * Color and go out as color.value.toLong(), which keeps the bits of the packed color in a signed
 * Long. BottomColoredStrip turns percents into Dp, and OwnershipBadgeLayer draws only when
 * ownership is not null. cardSelectionEffect hands off to selectedScale. ShimmerPass draws a
 * tinted outline with a moving band of light, and its opacity follows a progress lambda.
 */
package app.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

/*
 * The parts CardRenderer places, each drawn by the component that does the work, at the place
 * and in the colors the card's layout gives.
 */

@Composable
internal fun CardImagePlacement(url: String?, slot: CardImageSlot, lPos: CardSizeSpec, cardWidth: Dp, cardHeight: Dp) =
    CardImage(url = url, slot = slot, spec = lPos, glowRadius = cardWidth, maxCardHeight = cardHeight)

/**
 * Text that is not bold is drawn in the regular weight whatever the layout's weight.
 */
@Composable
internal fun CardTextPlacement(
    text: String,
    lPos: TextStyleSpec,
    color: Color,
    cardWidth: Dp,
    cardHeight: Dp,
    bold: Boolean = true,
) = CardText(
    text = text,
    spec = if (bold) lPos else lPos.copy(fontWeight = FontWeightKind.REGULAR),
    color = color.value.toLong(),
    cardWidth = cardWidth,
    cardHeight = cardHeight,
)

/**
 * Unlike CardTextPlacement, the position, width and font size come as Dp values rather than from a
 * layout spec, and the weight is used as given.
 */
@Composable
internal fun StatText(text: String, style: FontWeightKind, color: Color, x: Dp, y: Dp, width: Dp, fontSize: Dp) =
    CardTextAt(text = text, font = style, color = color.value.toLong(), x = x, y = y, width = width, fontSize = fontSize)

/**
 * The BoxScope receiver means this can only be called inside a Box; the painter becomes HoloGlow's
 * background.
 */
@Composable
internal fun BoxScope.HoloShineLayer(painter: Painter) = HoloGlow(background = painter)

@Composable
internal fun HoloOverlayImage(url: String, modifier: Modifier) = HoloAnimationLayer(url = url, modifier = modifier)

/**
 * color goes to backOn and accentColor to backOff, so swapping the two arguments swaps which state
 * gets which color; the card's size becomes the column's size.
 */
@Composable
internal fun PlayStyleIconsRow(
    playStyleIds: List<String>,
    config: ColumnSpec,
    color: Color,
    accentColor: Color,
    cardWidth: Dp,
    cardHeight: Dp,
) = PlayStylePlusColumn(
    ids = playStyleIds,
    spec = config,
    backOff = accentColor,
    backOn = color,
    columnWidth = cardWidth,
    columnHeight = cardHeight,
)

/**
 * accentColor becomes the badge color and color the content color; the card's width and height
 * become the bar's.
 */
@Composable
internal fun ExtraInfoColumn(
    content: CardRenderData.ExtraInfo,
    lPos: ExtraInfoBarSpec,
    color: Color,
    accentColor: Color,
    cardWidth: Dp,
    cardHeight: Dp,
) = ExtraInfoBar(
    info = content,
    spec = lPos,
    badgeColor = accentColor,
    contentColor = color,
    widthDp = cardWidth,
    heightDp = cardHeight,
)

/**
 * The price (with the coin) and the item score in the band the layout gives.
 */
@Composable
internal fun BottomColoredStrip(
    price: String?,
    itemScore: String?,
    lPos: ItemScoreSpec,
    cardBorder: CardBorder,
    cardWidth: Dp,
    cardHeight: Dp,
) {
    // Both percents are of the card height: with cardHeight 280.dp, heightPercent 12 gives a
    // 33.6.dp band and topPercent 85 an offset of 238.dp.
    val bandHeight = cardHeight * (lPos.heightPercent / 100f)
    // The box spans the full card width. ItemScoreBox gets the band's height rather than the
    // card's, with price passed as score and itemScore as collected.
    Box(Modifier.offset(y = cardHeight * (lPos.topPercent / 100f)).size(cardWidth, bandHeight)) {
        ItemScoreBox(score = price, collected = itemScore, spec = lPos, colors = cardBorder, width = cardWidth, height = bandHeight)
    }
}

@Composable
internal fun BoxScope.OwnershipBadgeLayer(ownership: CardOwnership?, cardWidth: Dp, cardHeight: Dp) {
    // Null draws nothing, but NONE is still passed on to OwnershipMarks.
    if (ownership != null) {
        OwnershipMarks(ownership = ownership, shp = cardWidth, cardHeight = cardHeight)
    }
}

/**
 * A selected card shrinks to leave room for its glow; while loading, the scale follows progress.
 */
internal fun Modifier.cardSelectionEffect(cardWidth: Dp, selected: Boolean, progressProvider: () -> Float): Modifier =
    selectedScale(cardWidth, selected, progressProvider)

/**
 * While the card loads: its outline in a light grey with a band of light sweeping across it; the
 * whole pass fades with progress.
 */
@Composable
internal fun BoxScope.ShimmerPass(painter: Painter, cardWidth: Dp, progressProvider: () -> Float) {
    // sweep runs linearly from -1 to 2 every 1200 ms and then starts over, so the band enters from
    // off the left edge and leaves off the right edge.
    val sweep by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing)),
        label = "shimmer sweep",
    )
    Box(
        Modifier
            .matchParentSize()
            .graphicsLayer {
                // The lambda is read inside the layer block, so the current progress is applied
                // each time the layer is drawn. Alpha 0 hides the whole pass and alpha 1 shows it
                // fully.
                alpha = progressProvider()
                // Offscreen gives this box a layer of its own, so the SrcAtop blend below mixes
                // only with the tinted outline, not with whatever lies beneath it.
                compositingStrategy = CompositingStrategy.Offscreen
            }
            .drawWithContent {
                // This draws the later paint modifier's tinted outline first, so the band is drawn
                // over it.
                drawContent()
                // The band reaches 0.4 widths either side of its centre. With a 100 px width and
                // sweep 0.5, the centre is at 50 and the gradient runs from 10 to 90. At sweep -1
                // it runs from -140 to -60, fully off the card.
                val band = size.width * 0.4f
                val start = sweep * size.width
                // SrcAtop paints only where the outline already has pixels, so the light shows on
                // the card's shape and not on its transparent corners.
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.6f), Color.Transparent),
                        start = Offset(start - band, 0f),
                        end = Offset(start + band, size.height),
                    ),
                    blendMode = BlendMode.SrcAtop,
                )
            }
            .paint(painter, contentScale = ContentScale.FillBounds, colorFilter = ColorFilter.tint(Color(0xFFD9D9D9)))
    )
}
