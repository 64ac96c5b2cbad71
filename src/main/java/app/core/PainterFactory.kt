/*
 * Builds a v90 from a cached bitmap, by default covering the whole bitmap from the origin. It
 * passes filterQuality to o before returning the object.
 */
package app.core

import app.core.v90

fun createPainter(
    value: CachedBitmap,
    srcOffset: Long = Vec2Utils.Zero,
    srcSize: Long = PixelSize(
        value
            .let {
                // Packs width into the high 32 bits and height into the low 32 bits. For example,
                // 4x3 gives (4 shl 32) or 3.
                it.height
                    .toLong()
                    .and(0xFFFFFFFFL)
                    .or(
                        it.width
                            .toLong()
                            .shl(32)
                    )
            }
    ),
    filterQuality: Int = FilterLevel.Default
): v90 {
    val value = v90(
        value,
        srcOffset,
        srcSize
    )
    value.o(filterQuality)
    return value
}
