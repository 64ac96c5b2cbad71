/*
 * Draws circular ownership marks and a tinted selection glow over a card, and supplies the scale
 * factors for selecting a card. Every size is scaled by the card width divided by the default
 * SMALL width, capped at 1, so marks and glow shrink on narrow cards but never grow. glowBase
 * feeds glowRadius, which feeds glowScale. That shared chain sets both the glow layer's scale and
 * the scale that selectedScale moves the card towards.
 */
package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

private val ownerColorPrimary = Color(0xFF55CCA2)
private val ownerColorSecondary = Color(0xFF191919)
private val markPadding = 20.dp
private val markSpacing = 10.dp
private val markStrokeWidth = 2.dp
private const val stroke = "M278 9C266 -3 247 -3 234 9L10 217C1 226 -3 240 2 252C7 264 19 272 32 272H48V448C48 483 77 512 112 512H400C435 512 464 483 464 448V272H480C493 272 505 264 510 252C515 240 511 226 502 217L278 9ZM240 320H272C299 320 320 342 320 368V464H192V368C192 342 214 320 240 320Z"
/**
 * The scale field holds the path's width, which Mark uses for horizontal centering.
 */
private val ownerIcon = ScaledPath(
    path =stroke,
    scale =512f
)
private const val stroke2 = "M286 304C385 304 464 384 464 482C464 499 451 512 435 512H78C62 512 48 499 48 482C48 384 128 304 227 304H286ZM586 106C594 95 609 93 619 101C630 108 632 123 625 134L522 275C518 281 511 284 504 285C497 285 490 283 486 277L439 229C430 220 430 205 440 196C449 186 464 187 474 196L500 224L586 106ZM256 248C190 248 136 194 136 128C136 62 190 8 256 8C323 8 376 62 376 128C376 194 323 248 256 248Z"
/**
 * This path is 640 units wide, so Mark centres it by that wider width.
 */
private val firstOwnerIcon = ScaledPath(
    path =stroke2,
    scale =640f
)

private val smallMarkWidth = CardSize.SMALL.defaultWidthDp.dp
private val markSize = CardSize.SMALL.defaultWidthDp.dp


private val markGap = 5.dp
private val markBorder = 2.dp

/**
 * Lazy, so the tint filter is created once, on first use.
 */
private val selectionGlowBrushLazy = lazy { createGlowBrush() }

@Composable
private fun Mark(icon: ScaledPath, scale: Float) {
    // Each icon's path string is parsed once per composition and kept.
    val pathData = remember(icon) { PathParser().parsePathString(icon.path).toPath() }
    // At scale 1 the circle is 20.dp wide and the icon box is 10.dp tall.
    Canvas(
        modifier = Modifier.size(markPadding * scale),
        onDraw =
        {
            drawCircle(ownerColorPrimary)
            val markBox = markSpacing.toPx() * scale
            // Icon paths are authored on a 512 unit tall grid
            val iconScale = markBox / 512f
            val pathWidth = icon.scale * iconScale
            val offsetX = ((size.width - pathWidth) / 2f)
            val offsetY = ((size.height - markBox) / 2f)
            translate(offsetX, offsetY) {
                // Scaling pivots at the origin, so the translate above alone sets the icon's
                // top-left corner.
                scale(iconScale, iconScale, Offset.Zero) {
                    drawPath(pathData, ownerColorSecondary)
                }
            }
        }
    )
}

@Composable
public fun BoxScope.OwnershipMarks(ownership: CardOwnership, shp: Dp, cardHeight: Dp) {
    // NONE draws no marks.
    if (ownership == CardOwnership.NONE) return
    // Example: a width half the SMALL default gives u = 0.5. Wider cards stay at 1.
    val u = ownershipScaleFraction(shp)
    Column(
        modifier = Modifier.align(Alignment.BottomStart).padding(bottom = 0.17f * cardHeight),
        verticalArrangement = Arrangement.spacedBy(markStrokeWidth * u),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A first owner gets an extra mark, placed above the regular owner mark.
        if (ownership == CardOwnership.FIRST_OWNER) {
            Mark(firstOwnerIcon, u)
        }
        Mark(ownerIcon, u)
    }
}

@Composable
public fun BoxScope.SelectionGlow(
    background: Painter,
    cardWidth: Dp,
    progress: () -> Float
) {
    val base = glowBase(cardWidth)
    // Example: on a 100.dp card at full size, the radius is 12.5.dp and the scale is 0.75. Without
    // blur, the radius drops to 10.5.dp and the scale becomes 0.79.
    val scaleRadius = glowScale(
        cardWidth,
        if (supportsBlur()) glowRadius(cardWidth) else glowRadius(cardWidth) - markBorder
    )
    val modifierLayer = Modifier.matchParentSize()
        .graphicsLayer {
            scaleX = scaleRadius
            scaleY = scaleRadius
            // Progress is read inside the layer block, so changes to it update the alpha without
            // recomposing the Box.
            alpha = progress()
        }
    val density = LocalDensity.current
    // Example: a base of 5px gives (5 - 0.5) / 0.57735 ≈ 7.79px of blur.
    val shdradius = with(density) { ((base.toPx() - 0.5f) / 0.57735f).toDp() }
    // When blur is supported, four identical blurred copies are stacked. Otherwise one sharp copy
    // is drawn.
    repeat(if (supportsBlur()) 4 else 1) {
        Box(
            (if (supportsBlur()) modifierLayer.blur(
                shdradius,
                BlurredEdgeTreatment.Unbounded
            )
            else
                modifierLayer)
                .paint(
                    background,
                    contentScale = ContentScale.FillBounds,
                    colorFilter = selectionGlowBrush
                )
        )
    }
}

private val selectionGlowBrush: ColorFilter
    get() = selectionGlowBrushLazy.value

private fun createGlowBrush(): ColorFilter {
    // SrcIn keeps the background's alpha shape but replaces its colours with ownerColorPrimary.
    return ColorFilter.tint(
        ownerColorPrimary,
        BlendMode.SrcIn
    )
}

private fun glowScale(cardWidth: Dp, radius: Dp): Float {
    // The floor stops a radius over half the width from giving a negative scale. Example: width
    // 100, radius 12.5 gives 0.75.
    return ((cardWidth - radius * 2) / cardWidth).coerceAtLeast(0f)
}

public fun ownershipScaleFraction(cardWidth: Dp): Float =
    (cardWidth / smallMarkWidth).coerceAtMost(1f)

public fun Modifier.selectedScale(cardWidth: Dp, base : Boolean, progress: () -> Float): Modifier =
    this.graphicsLayer {
        val y = selectedScaleFactor(cardWidth, base, progress())
        scaleX = y
        scaleY = y
    }

/**
 * When base is true, the target is returned whatever the progress is. Otherwise the factor moves
 * linearly from 1 to the target. Example: target 0.75 at progress 0.5 gives 0.875.
 */
public fun selectedScaleFactor(cardWidth: Dp, base: Boolean, progress: Float): Float {
    val targetScaleFactor = glowScale(cardWidth, glowRadius(cardWidth))
    return if (base)
        targetScaleFactor
    else {
        val lerp = progress
        1f + lerp * (targetScaleFactor - 1f)
    }
}

/**
 * At full size this is 5.dp × 2.5 = 12.5.dp.
 */
public fun glowRadius(cardWidth: Dp): Dp =
    glowBase(cardWidth) * 2.5f


/**
 * The cap keeps cards wider than markSize at the full 5.dp.
 */
private fun glowBase(cardWidth: Dp): Dp =
    markGap * (cardWidth / markSize).coerceAtMost(1f)
