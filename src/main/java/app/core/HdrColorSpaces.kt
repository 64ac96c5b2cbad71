/*
 * Translates a GraphicsColorSpace into a platform named ColorSpace by equality checks against two
 * known values.
 */
package app.core

import android.graphics.ColorSpace

// Maps the HDR color spaces to their platform equivalents.
private object HdrColorSpaces {

    @JvmStatic
    fun toColorSpace(colorSpace: GraphicsColorSpace): ColorSpace? {
        val spaces = GraphicsColorSpaces
        return if (colorSpace == spaces.bt2020Hlg) {
            ColorSpace.get(ColorSpace.Named.BT2020_HLG)
        } else if (colorSpace == spaces.bt2020Pq) {
            ColorSpace.get(ColorSpace.Named.BT2020_PQ)
        } else {
            // Any space other than the two BT.2020 variants yields null, so the fallback is left
            // to the caller.
            null
        }
    }
}
