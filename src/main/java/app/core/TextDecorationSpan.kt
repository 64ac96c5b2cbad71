/*
 * Sets the paint's underline and strike-through from the two flags, so a false flag turns that
 * decoration off.
 */
package app.core

import android.text.TextPaint
import android.text.style.CharacterStyle

class TextDecorationSpan(
    private val underline: Boolean,
    private val strikeThrough: Boolean
) : CharacterStyle() {
    override fun updateDrawState(paint: TextPaint) {
        paint.isUnderlineText = underline
        paint.isStrikeThruText = strikeThrough
    }
}
