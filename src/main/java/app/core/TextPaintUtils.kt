/*
 * Sets paint alpha from a 0–1 fraction, ignoring NaN; 0.5 gives 128.
 */
package app.core

import android.text.TextPaint
import kotlin.math.roundToInt

public inline fun TextPaint.setPaintAlpha(value: Float) {
    if (value.isNaN())
        return
    alpha = (value.coerceIn(0F, 1F) * 255).roundToInt()
}
