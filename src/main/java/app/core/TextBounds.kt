package app.core

import android.graphics.Paint
import android.graphics.Rect

/** Writes the glyph bounds of the given text range into [out]. */
internal object TextBounds {
    @JvmStatic
    fun measure(paint: Paint, text: CharSequence, start: Int, end: Int, out: Rect) {
        // Bounds are relative to the baseline origin, so top is usually negative.
        paint.getTextBounds(text, start, end, out)
    }
}
