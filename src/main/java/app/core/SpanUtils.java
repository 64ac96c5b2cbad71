package app.core;

import android.text.Spannable;
import android.text.style.RelativeSizeSpan;

/**
 * Provides {@link Spannable} utility methods.
 * Utility methods for setting {@link Spannable} spans.
 */
public final class SpanUtils {

    /**
     * Replaces the span from <code>start</code> to <code>end</code> in the
     * specified {@link Spannable}, if it meets the specified flags and type.
     *
     * @param spannable  Spannable to be checked and modified.
     * @param span       Span to replace.
     * @param start      Start point in the Spanned.
     * @param end        End point in the Spanned.
     * @param spanFlags  Span flags the span should have to be replaced.
     */
    public static void replaceSpan(Spannable spannable, Object span, int start, int end,
                                   int spanFlags)
    {
        // Only spans of the new span's exact class and touching the given range are candidates.
        Class<?> spanType = span.getClass();
        Object[] existingSpans = spannable.getSpans(start, end, spanType);

        for (Object existingSpan : existingSpans) {
            int spanStart = spannable.getSpanStart(existingSpan);
            int spanEnd = spannable.getSpanEnd(existingSpan);
            int flags = spannable.getSpanFlags(existingSpan);

            // Only a span with the same start, end and flags is removed; others stay and may
            // stack.
            if (spanStart == start && spanEnd == end && flags == spanFlags) {
                spannable.removeSpan(existingSpan);
            }
        }

        // The new span is always set, whether or not anything was removed.
        spannable.setSpan(span, start, end, spanFlags);
    }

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
