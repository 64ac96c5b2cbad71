/*
 * Applies one typeface to the spanned text both when it is drawn and when it is measured, so the
 * measured widths match the drawn glyphs.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in the given typeface.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    private void apply(Paint paint) {
        // A null typeface leaves the paint's own typeface unchanged.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        apply(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        apply(textPaint);
    }
}
