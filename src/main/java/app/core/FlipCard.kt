package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The card lies face down until flipped turns true, then turns over in 600 ms and calls
 * onFlipFinished. Its face is pixelated at pixelLevel.
 */
@Composable
internal fun FlipCard(
    pixelLevel: Int,
    flipped: Boolean,
    onFlipFinished: () -> Unit,
    content: @Composable () -> Unit,
) {
    val rotation = remember { Animatable(180f) }
    LaunchedEffect(flipped) {
        if (flipped) {
            rotation.animateTo(0f, tween(durationMillis = 600))
            onFlipFinished()
        }
    }
    Box(
        Modifier
            .fillMaxSize()
            .graphicsLayer {
                rotationY = rotation.value
                cameraDistance = 12f * density
            },
    ) {
        // The face is composed from the start, so its images load while the back shows.
        Box(Modifier.fillMaxSize().graphicsLayer { alpha = if (rotation.value <= 90f) 1f else 0f }) {
            Pixelate(level = pixelLevel) { content() }
        }
        if (rotation.value > 90f) {
            Box(Modifier.fillMaxSize().background(CardSlotColor, RoundedCornerShape(CardSlotCornerRadius)))
        }
    }
}
