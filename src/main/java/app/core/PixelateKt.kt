/*
 * Shows content either as-is or as a blocky, pixelated copy drawn in its place. While pixelation
 * is active, the draw pass records the content into an offscreen layer instead of drawing it, then
 * signals a coroutine to turn that layer into a full-size snapshot. A second effect shrinks the
 * snapshot by a block size derived from the level and the layout width. An overlay canvas then
 * stretches the result back up without smoothing. The snapshot is retaken whenever none exists or
 * the layout size has changed since the last one.
 */
package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.Channel

@Composable
fun Pixelate(level: Int, modifier: Modifier = Modifier, enabled: Boolean = true, onDismissed: () -> Unit = { }, content: @Composable () -> Unit) {
    // Clamping keeps n a valid index into the 21-entry pixelScale table; 0 turns the effect off.
    val n = level.coerceIn(0, 20)

    val off = n == 0

    val bitmapDensity = LocalDensity.current

    val bitmapLayoutDirection = LocalLayoutDirection.current
    val captureLayer = rememberGraphicsLayer()
    val pixelLayer = rememberGraphicsLayer()
    // Being conflated, several draw-pass requests made before the collector runs collapse into a
    // single snapshot.
    val pixelateTrigger = remember {
        Channel<Unit>(Channel.CONFLATED)
    }

    // Full-size snapshot of the content
    var capturedBitmap by remember {
        mutableStateOf<ImageBitmap?>(null)
    }
    // Layout size at the time of the last snapshot
    var pixelSize by remember {
        mutableStateOf(IntSize.Zero)
    }
    // Current layout size
    var bitmapSize by remember {
        mutableStateOf(IntSize.Zero)
    }
    // Downscaled snapshot that is drawn over the content
    var shouldHide by remember {
        mutableStateOf<ImageBitmap?>(null)
    }
    // Once a snapshot matches the current size, this becomes false and the draw pass stops
    // re-recording.
    val hasContent = (enabled && !off && (capturedBitmap == null || pixelSize != bitmapSize))
    val showContent = off || !enabled
    // The draw lambda reads these State objects, so a change in either value invalidates drawing.
    val recording by rememberUpdatedState(hasContent)
    val drawsContent by rememberUpdatedState(showContent)

    // Turns every recorded frame requested by the draw pass into a snapshot
    LaunchedEffect(captureLayer) {
        for (request in pixelateTrigger) {
            if (bitmapSize.width > 0 && bitmapSize.height > 0) {
                capturedBitmap = captureLayer.toImageBitmap()
                // Matching pixelSize to bitmapSize ends recording until the layout size changes
                // again.
                pixelSize = bitmapSize
            }
        }
    }
    LaunchedEffect(enabled) {
        if (!enabled) {
            // Clearing both values forces a fresh capture the next time the effect is enabled.
            capturedBitmap = null

            shouldHide = null
        }
    }
    LaunchedEffect(off, enabled) {
        // Runs only when the key pair changes, so the callback fires once per transition into the
        // off state while enabled.
        if (off && enabled)
            onDismissed()
    }

    // For example, level 20 at width 1080 gives 24 * 1080 / 230 ≈ 112.7, rounded to a block size
    // of 113.
    val num = if (bitmapSize.width > 0) max(1, (pixelScale[n] * bitmapSize.width / 230f).roundToInt()) else 1

    LaunchedEffect(capturedBitmap, bitmapSize, num, off) {
        val drawingCache = capturedBitmap

        if (!off && drawingCache != null && bitmapSize.width > 0 && bitmapSize.height > 0) {
            // With num 113, a 1080 by 2340 layout shrinks to 9 by 20 pixels; max(1, …) keeps both
            // sides at least one pixel.
            val width = max(1, bitmapSize.width / num)
            val smallSize = IntSize(width, max(1, bitmapSize.height / num))
            // Downscale the snapshot so that each block of pixels becomes a single pixel
            pixelLayer.record(bitmapDensity, bitmapLayoutDirection, smallSize) {
                drawImage(drawingCache, dstSize = smallSize, filterQuality = FilterQuality.Low)
            }
            shouldHide = pixelLayer.toImageBitmap()
        }
    }

    Box(modifier) {
        Box(
            Modifier.drawWithContent {
                bitmapSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
                if (drawsContent) {
                    drawContent()
                } else if (recording) {
                    captureLayer.record(bitmapSize) {
                        this@drawWithContent.drawContent()
                    }
                    pixelateTrigger.trySend(Unit)
                }
            }
        ) {
            content()
        }
        val pixelated = shouldHide
        if (!off && pixelated != null && bitmapSize.width > 0 && bitmapSize.height > 0) {
            Canvas(Modifier.matchParentSize()) {
                // Scale back up without smoothing to get the blocky look
                drawImage(pixelated, dstSize = bitmapSize, filterQuality = FilterQuality.None)
            }
        }
    }
}

/**
 * Block-size factors by level, scaled by width / 230 when num is computed.
 */
private val pixelScale: IntArray = intArrayOf(0, 4, 5, 5, 5, 6, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 18, 19, 21, 22, 24)
