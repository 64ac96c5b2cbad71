package app.core

/**
 * Every SizedImage member is delegated to image, and instances come only from create.
 */
class ImageWrapper private constructor(
    private val image: SizedImage,
) : SizedImage by image {

    companion object {

        /**
         * Wrap an [SizedImage].
         *
         * @param image The image source to wrap.
         * @return A wrapped image source.
         */

        fun create(
            image: SizedImage,
        ): ImageWrapper {
            return ImageWrapper(image)
        }
    }
}
