package app.core

/**
 * Every ImageSource2 member is delegated to image, and instances come only from create.
 */
class ImageWrapper private constructor(
    private val image: ImageSource2,
) : ImageSource2 by image {

    companion object {

        /**
         * Wrap an [ImageSource2].
         *
         * @param image The image source to wrap.
         * @return A wrapped image source.
         */

        fun create(
            image: ImageSource2,
        ): ImageWrapper {
            return ImageWrapper(image)
        }
    }
}
