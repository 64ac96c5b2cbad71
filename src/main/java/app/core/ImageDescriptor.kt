/*
 * Wraps a SizedImage behind a factory and forwards every URL lookup to it.
 */
package app.core

class ImageDescriptor private constructor(private val image: SizedImage) : SizedImage {

    override fun urlFor(size: Int): String = image.urlFor(size)

    companion object Factory {
        fun create(image: SizedImage): ImageDescriptor = ImageDescriptor(image)
    }
}
