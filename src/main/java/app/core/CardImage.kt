/*
 * Draws an optional card art image whose size and position come from a spec's percentages, and
 * reports its slot to the art cache once loading finishes. CardImage takes the width from
 * spec.size as a percentage of glowRadius, and takes the height from the loaded image's aspect
 * ratio or makes it equal to the width. rememberCardImagePainter builds and loads the request,
 * then watches the painter state. When a finished request's data matches the url, it calls
 * markLoaded on the cache.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter

@Composable
public fun CardImage(
    url: String?,
    slot: CardImageSlot,
    spec: CardSizeSpec,
    glowRadius: Dp,
    maxCardHeight: Dp
) {
    // A null url draws nothing, and no painter is created.
    if (url == null) return
    val painter = rememberCardImagePainter(url, slot)
    val intrinsicSize = painter.intrinsicSize
    // Example: spec.size 50 with glowRadius 20.dp gives a width of 10.dp.
    val baseWidth = spec.size / 100f * glowRadius
    val baseHeight: Dp
    // Keep the image's aspect ratio unless the spec forces a square slot
    if (!spec.isSlot && intrinsicSize != Size.Unspecified && intrinsicSize.width > 0f) {
        // Example: a 200x300 image gives a ratio of 1.5, so a 10.dp width becomes a 15.dp height.
        val aspectRatio = intrinsicSize.height / intrinsicSize.width
        baseHeight = aspectRatio * baseWidth
    } else {
        // An unknown or zero intrinsic width also falls back to a square, which avoids dividing by
        // zero.
        baseHeight = baseWidth
    }
    // The horizontal inset is scaled by glowRadius, while the vertical inset below is scaled by
    // maxCardHeight.
    val insetX = spec.x / 100f * glowRadius
    // With usePrimaryAxis, the top edge sits on the y line. Otherwise the bottom edge does.
    // Example: maxCardHeight 200.dp and y 75 give 150.dp, or 135.dp for a 15.dp-tall image.
    val insetY: Dp = if (spec.usePrimaryAxis) {
        maxCardHeight * (spec.y / 100f)
    } else {
        maxCardHeight * (spec.y / 100f) - baseHeight
    }
    Box(
        Modifier.offset(insetX, insetY)
            .size(baseWidth, baseHeight)
            .paint(painter, contentScale = ContentScale.Fit)
    )
}

@Composable
public fun rememberCardImagePainter(
    url: String,
    slot: CardImageSlot
): AsyncImagePainter {
    val artCache = LocalCardImageCache.current
    val context = LocalContext.current
    // The request is rebuilt only when the context or the url changes.
    val request = remember(context, url) { buildCardImageRequest(context, url) }
    val state = rememberAsyncImagePainter(request)
    val stateValue = readSlotState(state.state.collectAsState())
    // Both Success and Error count as finished, so a failed load still marks the slot. While the
    // load is pending, imageUrl stays null.
    val imageUrl = if (stateValue is AsyncImagePainter.State.Success) stateValue.result.request.data
                   else if (stateValue is AsyncImagePainter.State.Error) stateValue.result.request.data
                   else null

    // The effect restarts whenever the cache, the slot or the finished data changes. A missing
    // cache is skipped.
    LaunchedEffect(artCache, slot, imageUrl) {
        // Only report the slot once the finished request belongs to the current url
        if (imageUrl == url) {
            artCache?.markLoaded(slot)
        }
    }
    return state
}

private fun readSlotState(state: State<AsyncImagePainter.State>): AsyncImagePainter.State {
    return state.value
}
