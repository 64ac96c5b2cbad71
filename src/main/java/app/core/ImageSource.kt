package app.core

/**
 * Instances come only from wrap; every call delegates to the wrapped source.
 */
class ImageSource private constructor(private val image: ImageSource2) : ImageSource2 {

    override fun describe(depth: Int): String {
        return image.describe(depth)
    }

    companion object {
        fun wrap(image: ImageSource2): ImageSource {
            return ImageSource(image)
        }
    }
}
