package app.core;

import android.text.Spannable;

/**
 * Provides {@link Spannable} utility methods.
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
}
