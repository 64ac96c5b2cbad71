/*
 * Wraps another SizedImage, creatable only through wrap, and forwards urlFor to it.
 */
package app.core

class ImageSource private constructor(private val image: SizedImage) : SizedImage {

    override fun urlFor(size: Int): String {
        return image.urlFor(size)
    }

    companion object {
        fun wrap(image: SizedImage): ImageSource {
            return ImageSource(image)
        }
    }
}
