/*
 * Pairs a decoded Coil image with a flag saying whether it was sampled.
 */
package app.core

import coil3.Image as DecodedImage

data class DecodeResult(
    val image: DecodedImage,
    val isSampled: Boolean,
)
