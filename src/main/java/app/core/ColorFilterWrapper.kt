/*
 * Holds an Android ColorFilter; create builds a TintColorFilterWrapper from a color and a blend
 * mode, which has a default.
 */
package app.core

import android.graphics.ColorFilter

open class ColorFilterWrapper constructor(colorFilter: ColorFilter) {

    val colorFilter: ColorFilter = colorFilter

    companion object {
        fun create(color: Long, blendMode: Int = BlendModeValue.Companion.defaultMode()): ColorFilterWrapper {
            return TintColorFilterWrapper(color, blendMode)
        }
    }
}
