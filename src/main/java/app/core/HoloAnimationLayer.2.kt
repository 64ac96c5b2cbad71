package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

/**
 * Draws one still image from url, fitted inside the modifier's bounds.
 */
@Composable
fun HoloFirstFrame(
    url: String,
    modifier: Modifier
) {
    val context = LocalContext.current
    
    // Reloaded only when context or url changes.
    val image = remember(context, url) {
        ComposeSetup.loadImage(context, url)
    }

    Box(
        modifier = modifier.paint(
            painter = rememberImagePainter(image),
            contentScale = ContentScale.Fit
        )
    )
}
