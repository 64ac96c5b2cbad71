package app.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil3.SingletonImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest

/**
 * What the composed card views need before they draw: the image loader, and the requests for the
 * card images.
 */
object ComposeSetup {
    @Volatile
    private var initialized = false

    /**
     * Idempotent; the first call registers the app-wide image loader the card images load with.
     */
    fun initialize() {
        if (initialized) return
        initialized = true
        SingletonImageLoader.setSafe { context -> coil3.ImageLoader.Builder(context).build() }
    }

    fun loadImage(context: Context, url: String): ImageRequest = buildCardImageRequest(context, url)

    /**
     * Starts loading every image so they are cached when the card shows.
     */
    fun preloadImages(context: Context, urls: Collection<String>) {
        val loader = SingletonImageLoader.get(context)
        urls.forEach { loader.enqueue(buildCardImageRequest(context, it)) }
    }
}

fun buildCardImageRequest(context: Context, url: String): ImageRequest =
    ImageRequest.Builder(context).data(url).build()

@Composable
fun rememberImagePainter(request: ImageRequest): Painter = rememberAsyncImagePainter(request)
