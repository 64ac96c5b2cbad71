/*
 * A background is either the shared default or an opaque color, and two color backgrounds are
 * equal when their colors match.
 */
package app.core

import android.graphics.Color

internal sealed class Background {
    companion object {
        @JvmField
        val DEFAULT: Background = DefaultBackground()
        fun ofColor(color: Int) = ColorBackground(color)
    }

    /**
     * Private, so DEFAULT is the only instance, and equality falls back to identity.
     */
    private class DefaultBackground : Background() {
        override fun toString() = "DefaultBackground"
        override fun hashCode() = toString().hashCode()
    }

    class ColorBackground(private val color: Int) : Background() {
        init {
            // Any alpha below 255 throws IllegalArgumentException; 0x80FF0000 has alpha 128 and is
            // rejected.
            require(Color.alpha(color) == 255) { "Background color must be opaque" }
        }

        fun getColor() = color

        override fun equals(o: Any?): Boolean {
            if (o === this) return true
            if (o !is ColorBackground) return false
            return color == o.color
        }

        override fun hashCode() = color.hashCode()

        /**
         * toHexString drops leading zeros and does not pad.
         */
        override fun toString() =
            "ColorBackground{color:" + Integer.toHexString(color) + "}"
    }
}
