/*
 * A suspending load that returns a DecodeResult or null, built by a factory that may return null.
 */
package app.core

import coil3.ComponentRegistry
import coil3.ImageLoader as ImageLoader2
import coil3.request.Options

interface DataLoader {
    suspend fun load(): DecodeResult?

    interface Factory {
        fun create(componentRegistry: ComponentRegistry, options: Options, imageLoader: ImageLoader2): DataLoader?
    }
}
