/*
 * Draws an image layer from a URL as a Compose Box, choosing the path by API level. On API 28 and
 * up, the fetched bytes are decoded off the main thread into a drawable that loops forever and is
 * cropped to fill the box. Older devices get an image from ComposeSetup.loadImage that is fitted
 * into the box instead.
 */
package app.core

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
private fun AnimatedHoloLayer(url: String, modifier: Modifier) {
    val context = LocalContext.current
    // produceState restarts the fetch whenever context or url changes, and until a drawable
    // arrives the state is null and nothing is drawn.
    val drawable = produceState<Drawable?>(initialValue = null, context, url) {
        // A null fetch result leaves the state null, so the layer stays empty.
        val bytes = Cdn.fetchBytes(context, url) ?: return@produceState
        value = withContext(Dispatchers.Default) {
            // runCatching turns a decode exception into null, which also leaves the layer empty.
            runCatching { decodeAnimatedDrawable(bytes) }.getOrNull()
        }
    }.value ?: return
    // The painter is rebuilt only when a new drawable instance is produced.
    val painter = remember(drawable) { DrawablePainter(drawable) }
    Box(modifier = modifier.paint(painter, contentScale = ContentScale.Crop))
}

@Composable
fun HoloAnimationLayer(url: String, modifier: Modifier) {
    // ImageDecoder is only available from API 28.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        AnimatedHoloLayer(url = url, modifier = modifier)
    } else {
        HoloFirstFrame(url = url, modifier = modifier)
    }
}

@RequiresApi(Build.VERSION_CODES.P)
private fun decodeAnimatedDrawable(bytes: ByteArray): Drawable {
    val source = ImageDecoder.createSource(ByteBuffer.wrap(bytes))
    // Only animated results get infinite looping, and a static image is returned unchanged.
    return ImageDecoder.decodeDrawable(source).also { drawable ->
        if (drawable is AnimatedImageDrawable) drawable.repeatCount = AnimatedImageDrawable.REPEAT_INFINITE
    }
}

@Composable
fun HoloFirstFrame(
    url: String,
    modifier: Modifier
) {
    val context = LocalContext.current
    
    // The load is cached per context and url, so a recomposition does not repeat it.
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
