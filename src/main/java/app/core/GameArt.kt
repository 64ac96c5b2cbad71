/*
 * Turns drawable resources into bitmap painters and keeps them in a map shared by every
 * composition, then builds game-styled widgets on that art. rememberGameArt returns null until
 * decoding finishes, so GameBackground first draws nothing and GameScorePlate first draws a plain
 * white rounded plate; both switch to the artwork when the state updates and recomposes them. Both
 * button composables pass their styling to the private GamePressableBox, which handles clicks and
 * dims its fill while pressed.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.decodeToImageBitmap
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.rememberResourceEnvironment

// Decoded painters shared across compositions, keyed by resource.
private val painterCache = mutableMapOf<DrawableResource, Painter>()

/**
 * Gives the cached painter at once when one exists, and otherwise null on first composition. The
 * effect below decodes the resource and writes the result into state, which triggers a
 * recomposition. A read or decode error is dropped by runCatching, so that resource stays null and
 * the caller keeps its fallback.
 */
@OptIn(ExperimentalResourceApi::class)
@Composable
fun rememberGameArt(res: DrawableResource): Painter? {
    val environment = rememberResourceEnvironment()
    // Keyed on res, so switching to another resource starts from that resource's cached value and
    // does not keep showing the previous image.
    val painterState = remember(res) { mutableStateOf(painterCache[res]) }

    LaunchedEffect(res) {
        // The cache may have been filled by another caller after this composition ran, so the
        // painter is reused instead of being decoded a second time.
        painterCache[res]?.let { cachedPainter ->
            painterState.value = cachedPainter
            return@LaunchedEffect
        }

        val loadedPainter = runCatching {
            // Suspends while the bytes are read, using the environment captured during
            // composition.
            val bytes = getDrawableResourceBytes(environment, res)
            BitmapPainter(bytes.decodeToImageBitmap())
        }.getOrNull()

        // Only a successful decode is cached, so a failed resource is tried again the next time
        // this effect runs for it.
        loadedPainter?.let { painter ->
            painterCache[res] = painter
            painterState.value = painter
        }
    }

    return painterState.value
}

/**
 * Uses the same shared cache, so every plate shows one decoded painter.
 */
@Composable
fun rememberScorePlateArt(): Painter? = rememberGameArt(ComposeResourceReader.PrimaryGroup.gameScorePlate)

@Composable
fun BoxScope.GameBackground() {
    val backgroundPainter = rememberGameArt(ComposeResourceReader.PrimaryGroup.gameBackground)

    // Crop fills the parent and keeps the image's proportions, so the edges that overflow are
    // trimmed.
    backgroundPainter?.let { painter ->
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun GameScorePlate(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val plateArt = rememberScorePlateArt()

    // The aspect ratio applies to the width left after the padding, so an inner width of 200dp
    // gives a height of about 39dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = DesignTokens.paddingSmall)
            .aspectRatio(5.1282053f)
            .then(
                // Plain plate when the artwork is not available yet
                if (plateArt == null) {
                    Modifier.background(DesignTokens.whiteColor, RoundedCornerShape(DesignTokens.plateCornerRadius))
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Fit keeps the whole plate visible inside the box and leaves space at the sides if the
        // proportions differ.
        plateArt?.let { painter ->
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Fit,
            )
        }
        // Composed after the image so the caller's content is drawn on top of the plate.
        content()
    }
}

@Composable
fun GamePrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The height is fixed, and the width comes from the caller's modifier.
    GamePressableBox(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier
            .height(DesignTokens.buttonHeight),
        backgroundColor = DesignTokens.selectedColor,
        shape = RoundedCornerShape(DesignTokens.spacingSmall),
    ) {
        GameText(
            text = text,
            style = GameTypography.label,
            color = DesignTokens.surfaceColor,
        )
    }
}

@Composable
fun GameOptionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = DesignTokens.iconColor,
    cornerRadius: Dp = DesignTokens.spacingSmall,
    borderColor: Color? = null,
    textColor: Color = DesignTokens.surfaceColor,
    enabled: Boolean = true,
) {
    // The caller's modifier must set the width, and the height follows from it: a width of 94dp
    // gives a height of about 30dp.
    GamePressableBox(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.aspectRatio(3.13f),
        backgroundColor = backgroundColor,
        shape = RoundedCornerShape(cornerRadius),
        borderColor = borderColor,
    ) {
        // Auto-sizing tries sizes from 14sp down to 10sp in 1sp steps to fit the text. If two
        // lines still overflow at 10sp, the text ends with an ellipsis.
        GameText(
            text = text,
            style = GameTypography.label,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = textColor,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            autoSize = TextAutoSize.StepBased(10.sp, 14.sp, 1.sp),
        )
    }
}

@Composable
private fun GamePressableBox(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    shape: Shape = RectangleShape,
    borderColor: Color? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // The same source feeds both clickable and the pressed-state observer, so isPressed follows
    // touches on this box only.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Setting indication to null removes the ripple, so the dimmed fill is the only press
    // feedback. A disabled box ignores input, so it never shows as pressed.
    Box(
        modifier = modifier
            .background(
                // Dimmed while pressed
                if (isPressed) {
                    // Sets alpha to 0.75 instead of scaling it, so a fill that starts with alpha
                    // 0.5 becomes more opaque while pressed.
                    backgroundColor.copy(alpha = 0.75f)
                } else {
                    backgroundColor
                },
                shape
            )
            .then(
                if (borderColor != null) {
                    // Drawn after the background, in the same shape, so the outline sits on the
                    // fill's edge.
                    Modifier.border(1.dp, borderColor, shape)
                } else {
                    Modifier
                }
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { onClick() },
            ),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
