/*
 * Draws one card as a stack of layers whose size is fixed by the given width, with the height
 * following the style's aspect ratio. Children of the inner Box paint in order, so each later call
 * sits above the earlier ones, and the ownership badge ends on top. A single background painter is
 * shared by the shimmer pass, the holo shine, the background fill and the overlay mask. Each
 * optional slot is drawn only when the style's spec gives it a position and the data has something
 * to show. Spec positions are percentages of the card's width or height, which are turned into Dp
 * when placed.
 */
package app.core

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times

/**
 * Draws a card for a width in DP; the height follows the style's aspect ratio.
 */
@Composable
fun CardRenderer(
    data: CardRenderData,
    style: CardSize,
    colors: CardColors,
    modifier: Modifier = Modifier,
    width: Dp,
    border: CardBorder = CardBorder.Default,
    ownership: CardOwnership? = CardOwnership.NONE,
    loading: Boolean = false,
    selected: Boolean = false,
) {
    val spec = data.spec
    // Height is width divided by the ratio, so 140.dp with a ratio of 0.7 gives 200.dp.
    val height = width / style.aspectRatio

    Box(
        modifier = modifier.size(width, height),
    ) {
        val backgroundPainter = rememberCardImagePainter(
            url = data.backgroundUrl,
            slot = CardImageSlot.BACKGROUND,
        )
        // Eases between 0 and 1 over 150 ms. After loading turns false, the value stays above 0
        // until the fade-out ends.
        val shimmerProgress by animateFloatAsState(
            targetValue = if (loading) 1f else 0f,
            animationSpec = tween(durationMillis = 150, easing = EaseInOut),
        )

        // The shimmer is composed only while progress is above zero, so it is removed once the
        // fade-out finishes. The lambda passes the current value each time it is read.
        if (shimmerProgress > 0f) {
            ShimmerPass(
                painter = backgroundPainter,
                cardWidth = width,
                progressProvider = { shimmerProgress },
            )
        }

        // This stays true during the fade-out as well as during loading. While it is true, the
        // holo shine is skipped and the overlay image is masked.
        val showEffect = loading || shimmerProgress > 0f

        Box(
            modifier = Modifier
                .matchParentSize()
                .cardSelectionEffect(
                    cardWidth = width,
                    selected = selected,
                    progressProvider = { shimmerProgress },
                ),
        ) {
            // Holo needs both a glow effect in the spec and an overlay URL. The shine is drawn
            // before the background fill, so it sits beneath it.
            val isHolo = spec.effect?.glow == true && data.holoAnimationUrl != null
            if (!showEffect && isHolo) {
                HoloShineLayer(painter = backgroundPainter)
            }

            // FillBounds stretches the background to the card's exact size, whatever the image's
            // own proportions.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .paint(backgroundPainter, contentScale = ContentScale.FillBounds),
            )

            data.holoAnimationUrl?.let { url ->
                val imageModifier = Modifier.matchParentSize().clipToBounds()
                // The overlay is always clipped to the card's bounds. While the effect shows, it
                // is also cut to the background painter's shape.
                HoloOverlayImage(
                    url = url,
                    modifier = if (showEffect) imageModifier.decorateCardModifier(backgroundPainter) else imageModifier,
                )
            }

            CardImagePlacement(
                url = data.faceUrl,
                slot = CardImageSlot.FACE,
                lPos = if (data.faceIsSpecial) spec.alternateFace else spec.face,
                cardWidth = width,
                cardHeight = height,
            )

            CardTextPlacement(
                text = data.rating,
                lPos = spec.rating,
                color = colors.textPrimary,
                cardWidth = width,
                cardHeight = height,
            )

            // The optional text slots below share a rule: a null spec position skips the slot, and
            // so does empty text.
            when (val position = spec.position) {
                null -> Unit
                else -> {
                    if (data.position.isNotEmpty()) {
                        CardTextPlacement(
                            text = data.position,
                            lPos = position,
                            color = colors.textPrimary,
                            cardWidth = width,
                            cardHeight = height,
                        )
                    }
                }
            }

            when (val position = spec.ppPos) {
                null -> Unit
                else -> {
                    // Shows the literal "++" text only when the data flag is set.
                    if (data.plusPlus) {
                        CardTextPlacement(
                            text = "++",
                            lPos = position,
                            color = colors.textPrimary,
                            cardWidth = width,
                            cardHeight = height,
                        )
                    }
                }
            }

            when (val config = spec.altPos) {
                null -> Unit
                else -> {
                    // This column is placed whenever the spec configures it, even if the data's
                    // position list is empty.
                    AltPositionsColumn(
                        positions = data.alternativePositions,
                        spec = config,
                        secondaryColor = colors.subText,
                        primaryColor = colors.accentText,
                        size = width,
                        height = height,
                    )
                }
            }
            when (val position = spec.name) {
                null -> Unit
                else -> {
                    if (data.name.isNotEmpty()) {
                        CardTextPlacement(
                            text = data.name,
                            lPos = position,
                            color = colors.textSecondary,
                            cardWidth = width,
                            cardHeight = height,
                            bold = false,
                        )
                    }
                }
            }

            when (val statsSpec = spec.stats) {
                null -> Unit
                else -> {
                    if (data.stats.isNotEmpty()) {
                        StatsRow(
                            stats = data.stats,
                            statsSpec = statsSpec,
                            color = colors.statsText,
                            cardWidth = width,
                            cardHeight = height,
                        )
                    }
                }
            }

            // Nation, league and club images are always placed, in this order, with no check on
            // the spec or the data.
            CardImagePlacement(
                url = data.nationUrl,
                slot = CardImageSlot.NATION,
                lPos = spec.nation,
                cardWidth = width,
                cardHeight = height,
            )
            CardImagePlacement(
                url = data.leagueUrl,
                slot = CardImageSlot.LEAGUE,
                lPos = spec.league,
                cardWidth = width,
                cardHeight = height,
            )
            CardImagePlacement(
                url = data.clubUrl,
                slot = CardImageSlot.CLUB,
                lPos = spec.club,
                cardWidth = width,
                cardHeight = height,
            )

            when (val config = spec.pS) {
                null -> Unit
                else -> {
                    PlayStyleIconsRow(
                        playStyleIds = data.playStylePlusIds,
                        config = config,
                        color = colors.subText,
                        accentColor = colors.accentText,
                        cardWidth = width,
                        cardHeight = height,
                    )
                }
            }
            when (val position = spec.extraInfo) {
                null -> Unit
                else -> {
                    // A null extraInfo in the data skips the column even when the spec gives it a
                    // position.
                    data.extraInfo?.let { content ->
                        ExtraInfoColumn(
                            content = content,
                            lPos = position,
                            color = colors.subText,
                            accentColor = colors.accentText,
                            cardWidth = width,
                            cardHeight = height,
                        )
                    }
                }
            }
            when (val position = spec.bottomStrip) {
                null -> Unit
                else -> {
                    // Either a price or an item score alone is enough to show the strip. The
                    // border is passed so the strip can match it.
                    if (data.price != null || data.itemScore != null) {
                        BottomColoredStrip(
                            price = data.price,
                            itemScore = data.itemScore,
                            lPos = position,
                            cardBorder = border,
                            cardWidth = width,
                            cardHeight = height,
                        )
                    }
                }
            }

            // Composed last, so the badge paints above every other layer.
            OwnershipBadgeLayer(
                ownership = ownership,
                cardWidth = width,
                cardHeight = height,
            )
        }
    }
}

@Composable
private fun StatsRow(
    stats: List<CardRenderData.Stat>,
    statsSpec: StatsSpec,
    color: Color,
    cardWidth: Dp,
    cardHeight: Dp,
) {
    // Spec values are percentages. On a 200.dp wide card, a column width of 15 gives 30.dp and an
    // x of 10 gives 20.dp.
    val squareWidth = statsSpec.columnWidth / 100f * cardWidth
    val baseX = statsSpec.x / 100f * cardWidth
    val startY = statsSpec.labelBaseline / 100f * cardHeight
    val valueY = statsSpec.valueBaseline / 100f * cardHeight
    // Both font sizes are percentages of the card height, written two ways that give the same
    // result.
    val labelFontSize = statsSpec.labelEm / 100f * cardHeight
    val valueFontSize = cardHeight * (statsSpec.valueEm / 100f)

    // Stats sit side by side in equal columns, so with the numbers above the stat at index 2
    // starts at 2 × 30 + 20 = 80.dp. Label and value share that column and differ only in baseline
    // and font.
    stats.forEachIndexed { index, stat ->
        val x = index * squareWidth + baseX
        StatText(
            text = stat.label,
            style = statsSpec.labelFont,
            color = color,
            x = x,
            y = startY,
            width = squareWidth,
            fontSize = labelFontSize,
        )
        StatText(
            text = stat.value,
            style = statsSpec.valueFont,
            color = color,
            x = x,
            y = valueY,
            width = squareWidth,
            fontSize = valueFontSize,
        )
    }
}

/**
 * Renders the content offscreen and keeps it only where the painter draws,
 * so the content is clipped to the painter's shape.
 */
private fun Modifier.decorateCardModifier(
    painter: Painter,
): Modifier = this
    .graphicsLayer {
        // Offscreen compositing keeps the DstIn blend below working against this layer's own
        // pixels, not against whatever is drawn behind the card.
        compositingStrategy = CompositingStrategy.Offscreen
    }
    .drawWithContent {
        // The content is drawn first, so it becomes the destination that the mask keeps or
        // removes.
        drawContent()

        drawIntoCanvas { canvas ->
            val frameRect = size.toRect()
            val paint = Paint().apply {
                this.blendMode = BlendMode.DstIn
            }
            // Opens a layer with a DstIn paint. When it is merged back, the existing content is
            // kept only where this layer has alpha.
            canvas.saveLayer(frameRect, paint)
        }

        // The painter is drawn into the saved layer, so its alpha becomes the mask.
        with(painter) { draw(size) }
        // Merges the layer and applies DstIn. This call must pair with the saveLayer above, or the
        // canvas save stack is left unbalanced.
        drawContext.canvas.restore()
    }
