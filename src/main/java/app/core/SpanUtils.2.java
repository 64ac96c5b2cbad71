package app.core;

import android.text.Spannable;
import android.text.style.RelativeSizeSpan;

/**
 * Utility methods for setting {@link Spannable} spans.
 */
public final class SpanUtils {

    /**
     * Multiplies in the size of any span that covers the whole range, and removes spans with this
     * exact range and these flags. For example, an existing 0.5 span on the same range and flags
     * plus a new 1.5 leaves one span of 0.75.
     */
    public static void setRelativeSize(
            Spannable spannable, float proportion, int start, int end, int flags) {
        for (RelativeSizeSpan span : spannable.getSpans(start, end, RelativeSizeSpan.class)) {
            if (spannable.getSpanStart(span) <= start && spannable.getSpanEnd(span) >= end) {
                proportion *= span.getSizeChange();
            }
            removeSpanIfMatches(spannable, span, start, end, flags);
        }
        spannable.setSpan(new RelativeSizeSpan(proportion), start, end, flags);
    }

    /**
     * Only spans of the same class with the same start, end and flags are replaced. Overlapping
     * spans stay.
     */
    public static void setSpanReplacing(
            Spannable spannable, Object span, int start, int end, int flags) {
        Object[] spans = spannable.getSpans(start, end, span.getClass());
        for (Object existingSpan : spans) {
            removeSpanIfMatches(spannable, existingSpan, start, end, flags);
        }
        spannable.setSpan(span, start, end, flags);
    }

    private static void removeSpanIfMatches(
            Spannable spannable, Object span, int start, int end, int flags) {
        // All three must match for the span to be removed.
        if (spannable.getSpanStart(span) == start
                && spannable.getSpanEnd(span) == end
                && spannable.getSpanFlags(span) == flags) {
            spannable.removeSpan(span);
        }
    }
}
