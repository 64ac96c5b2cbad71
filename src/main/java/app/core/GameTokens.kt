/*
 * Maps the shared design tokens onto the colors, sizes and text styles of the guess-the-player
 * game, and wraps basic text and button composables to use them. Each GameTypography style takes
 * GameTextPrimary, and GameText swaps that color per call. GameTheme rebuilds the density around
 * the game's content, and prepareGameScreen runs the one-time compose setup when it first enters
 * composition.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * The look of the guess-the-player game, taken from the design tokens.
 */

internal val ScreenBackgroundColor = DesignTokens.indicatorColor
/**
 * Uses the same token as ScreenBackgroundColor, so the top inset and the screen read as one
 * surface.
 */
internal val TopInsetColor = DesignTokens.indicatorColor
internal val MaxContentWidth: Dp = DesignTokens.maxWidth
internal val ContentVerticalPadding: Dp = DesignTokens.verticalPadding
internal val CardSlotColor = DesignTokens.trackColor
internal val CardSlotCornerRadius: Dp = 12.dp

internal val GameGridPadding: Dp = DesignTokens.horizontalPadding
internal val GameGridSpacing: Dp = DesignTokens.paddingSmall
internal val GamePositive = DesignTokens.selectedColor
internal val GameNegative = DesignTokens.errorColor
internal val GameOptionSurface = DesignTokens.surfaceColor
internal val GameOptionEdge = DesignTokens.shadowColor
internal val GameOptionEdgeHighlighted = DesignTokens.whiteColor
internal val GameBorder = DesignTokens.shadowColor
/**
 * An empty pip has no fill of its own, so whatever lies behind it shows through.
 */
internal val GamePipEmpty = Color.Transparent
internal val GameTextPrimary = DesignTokens.thumbColor
/**
 * The primary text color at 60% alpha, taken from the same token as GameTextPrimary.
 */
internal val GameTextMuted = DesignTokens.thumbColor.copy(alpha = 0.6f)
/**
 * Text on highlighted and plate surfaces uses the screen background token, giving dark-on-light
 * contrast against those fills.
 */
internal val GameTextOnHighlight = DesignTokens.indicatorColor
internal val GameTextOnPlate = DesignTokens.indicatorColor

internal val GameTimerHeight: Dp = 16.dp
internal val GameTimerCorner: Dp = 4.dp
internal val GameTimerTrack = DesignTokens.trackColor
internal val GameTimerLabelWidth: Dp = 32.dp

/** The timer's color for the seconds left: red at 5 or fewer. */
internal fun gameTimerColor(level: Int): Color = DesignTokens.colorForLevel(level)

/** The timer bar's gradient for the seconds left. */
internal fun gameTimerGradient(level: Int): List<Color> = DesignTokens.gradientStops(level)

/**
 * Every style here carries GameTextPrimary, so a different color has to come through GameText's
 * color parameter or a style copy.
 */
internal object GameTypography {
    val title = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, color = GameTextPrimary)
    val body = TextStyle(fontSize = 16.sp, color = GameTextPrimary)
    val label = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.5.sp, color = GameTextPrimary)
    val score = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, color = GameTextPrimary)
}

/**
 * A line of game text; without a color the style's color is used.
 */
@Composable
internal fun GameText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    autoSize: TextAutoSize? = null,
) {
    // With the defaults (unlimited lines, Clip, no autoSize) the text wraps at a fixed size;
    // passing an autoSize lets BasicText shrink it to fit.
    BasicText(
        text = text,
        modifier = modifier,
        style = if (color == Color.Unspecified) style else style.copy(color = color),
        overflow = overflow,
        maxLines = maxLines,
        autoSize = autoSize,
    )
}

/**
 * The game keeps its text sizes whatever the system font scale, so its layout holds.
 */
@Composable
internal fun GameTheme(content: @Composable () -> Unit) {
    val density = LocalDensity.current
    // Only the font scale is pinned to 1 and the pixel density is kept, so with a system font
    // scale of 1.3 body text still renders at 16sp, the same as 16dp.
    CompositionLocalProvider(LocalDensity provides Density(density.density, 1f), content = content)
}

/**
 * Only renames label to text and forwards the call to GamePrimaryButton unchanged.
 */
@Composable
internal fun GameButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    GamePrimaryButton(text = label, onClick = onClick, modifier = modifier)

/**
 * An answer button standing on an edge of contentColor.
 */
@Composable
internal fun OptionButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color,
    borderColor: Color?,
    textColor: Color,
    enabled: Boolean,
) = GameOptionButton(
    text = label,
    onClick = onClick,
    modifier = modifier
        .background(contentColor, RoundedCornerShape(DesignTokens.spacingSmall))
        .padding(bottom = 3.dp),
    backgroundColor = containerColor,
    borderColor = borderColor,
    textColor = textColor,
    enabled = enabled,
)

/**
 * Sets up what the game's composed views draw with before the first frame.
 */
@Composable
internal fun prepareGameScreen() {
    // Without keys, remember runs initialize once, when this call first enters composition; later
    // recompositions reuse the stored result instead of calling it again.
    remember { ComposeSetup.initialize() }
}
