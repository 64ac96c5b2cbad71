package app.core

import android.text.Spanned

object SpanUtils2 {
    /** True if the text has ANY span of [type] anywhere. */
    fun hasSpanOfType(spanned: Spanned, type: Class<*>): Boolean {
        val end = spanned.length
        // Starting from -1 lets a span beginning at index 0 count; a result equal to end means no
        // transition.
        return spanned.nextSpanTransition(-1, end, type) != end
    }

    /** True if a span of [type] starts or ends within [start, end). */
    fun hasSpanOfTypeInRange(spanned: Spanned, type: Class<*>, start: Int, end: Int): Boolean {
        // Searching from start - 1 lets a transition exactly at start count.
        return spanned.nextSpanTransition(start - 1, end, type) != end
    }
}
