package app.core;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A helper class that constructs a StaticLayout through StaticLayout.Builder.
 *
 * <p> It follows the builder pattern to set the multiple optional parameters. You can get the
 * builder by calling {@link #obtain(CharSequence, TextPaint, int)}. The required parameters are
 * passed to this method. All the other optional parameters have default value. Once you set all the
 * optional parameters you need, call {@link #build()} to get the StaticLayout instance.
 */
final class StaticLayoutBuilder {

    /**
     * Default value of the hyphenation frequency.
     */
    static final int DEFAULT_HYPHENATION_FREQUENCY = 1;
    /**
     * Every option starts from the constructor defaults. rtl starts false, and start is never
     * changed after construction.
     */
    private TextPaint paint;
    private CharSequence text;
    private int start;
    private int end;
    private int width;
    private Layout.Alignment alignment;
    @Nullable
    private TextUtils.TruncateAt ellipsize;
    private int maxLines;
    private float lineSpacingAdd;
    private float lineSpacingMult;
    private boolean includePad;
    private int hyphenationFrequency;
    private boolean rtl;

    /**
     * Constructor with the required parameters. The default value of optional parameters are:
     * <p>
     * <pre>end = <code>text</code>.length();
     * alignment = Alignment.ALIGN_NORMAL;
     * maxLines = Integer.MAX_VALUE;
     * lineSpacingAdd = 0.0f;
     * lineSpacingMult = 1.0f;
     * hyphenationFrequency = DEFAULT_HYPHENATION_FREQUENCY;
     * includePad = true;
     * ellipsize = null;
     *
     * @param source The text to be laid out, optionally with spans
     * @param paint  The base paint used for layout
     * @param width  The width in pixels
     */
    private StaticLayoutBuilder(CharSequence source, TextPaint paint, int width) {
        text = source;
        this.paint = paint;
        this.width = width;


        start = 0;
        // end defaults to the full source length. build clamps it again, because single-line text
        // may get shorter.
        end = source.length();
        alignment = Layout.Alignment.ALIGN_NORMAL;
        maxLines = Integer.MAX_VALUE;
        lineSpacingAdd = 0.0f;
        lineSpacingMult = 1.0f;
        hyphenationFrequency = DEFAULT_HYPHENATION_FREQUENCY;
        includePad = true;

        ellipsize = null;
    }

    /**
     * Obtain a builder for constructing StaticLayout object.
     *
     * @param text  the text to be laid out.
     * @param paint the base paint
     * @param width the width in pixels
     * @return the builder used to construct the StaticLayout object
     */
    @NonNull
    public static StaticLayoutBuilder obtain(@NonNull CharSequence text, @NonNull TextPaint paint,
                                             int width) {
        // Each call returns a new builder; no state is shared between builders.
        return new StaticLayoutBuilder(text, paint, width);
    }

    /**
     * Build the {@link StaticLayout} after options have been set.
     *
     * @return the built StaticLayout object.
     */
    public StaticLayout build() throws LayoutBuildException {
        if (text == null) {
            text = "";
        }
        // A negative width is treated as 0, both for ellipsizing and for the layout width.
        int paintSize = Math.max(0, width);
        CharSequence charSequenceToBuild = text;
        // Only exactly one line triggers this pre-pass, which shortens the text itself to the
        // width before layout.
        if (maxLines == 1) {
            charSequenceToBuild = TextUtils.ellipsize(charSequenceToBuild, paint, paintSize, ellipsize);
        }
        // Keeps the range inside the text actually laid out. For example, end 100 with text
        // ellipsized to 40 chars gives end 40.
        end = Math.min(charSequenceToBuild.length(), end);

        // A single-line RTL layout is aligned to the opposite side.
        if (rtl && maxLines == 1) {
            // This overwrites any alignment set through setAlignment.
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        // start is always 0, so the layout covers the text from its beginning up to the clamped
        // end.
        StaticLayout.Builder layoutBuilder = StaticLayout.Builder.obtain(charSequenceToBuild, start, end, paint,
                paintSize);


        layoutBuilder.setAlignment(alignment);
        layoutBuilder.setIncludePad(includePad);
        // Direction comes only from the rtl flag and is never detected from the text.
        layoutBuilder.setTextDirection(
                rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        // With no ellipsize set, the platform default is left in place.
        if (ellipsize != null) {
            layoutBuilder.setEllipsize(ellipsize);
        }
        layoutBuilder.setMaxLines(maxLines);
        // The defaults 0 and 1 skip the call, leaving the platform spacing.
        if (lineSpacingAdd != 0.0f || lineSpacingMult != 1.0f) {
            layoutBuilder.setLineSpacing(lineSpacingAdd, lineSpacingMult);
        }

        // Hyphenation is set only for more than one line. With maxLines of 1 or less, the platform
        // default stays.
        if (maxLines > 1) {
            layoutBuilder.setHyphenationFrequency(hyphenationFrequency);
        }

        return layoutBuilder.build();
    }

    /**
     * Set text alignment. The default value is {@link Layout.Alignment#ALIGN_NORMAL}
     *
     * @param alignment Alignment for the resulting {@link StaticLayout}
     * @return The same object, for easy chaining.
     */
    @NonNull
    public StaticLayoutBuilder setAlignment(@NonNull Layout.Alignment alignment) {
        // Single-line RTL builds ignore this value and use ALIGN_OPPOSITE.
        this.alignment = alignment;
        return this;
    }

    /**
     * Set the text to ellipsize with, or null if no ellipsis is to be used
     * (default is not to ellipsize).
     *
     * @param ellipsize How to ellipsize the string
     * @return The same object, for easy chaining.
     */
    @NonNull
    public StaticLayoutBuilder setEllipsize(@Nullable TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }

    /**
     * Set the hyphenation frequency of the resulting StaticLayout; used only for more than one line.
     *
     * @param breakStrategy the hyphenation frequency.
     * @return The same object, for easy chaining.
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public StaticLayoutBuilder setHyphenationFrequency(int breakStrategy) {
        // The value is stored as the hyphenation frequency, and build uses it only when maxLines
        // is above 1.
        hyphenationFrequency = breakStrategy;
        return this;
    }

    /**
     * Set whether fonts should be taken into account in the line height.
     *
     * @param includePad true if included, false otherwise (default is true)
     * @return <code>this</code> for chaining calls
     */
    @NonNull
    public StaticLayoutBuilder setIncludePad(boolean includePad) {
        this.includePad = includePad;
        return this;
    }

    /**
     * Besides the text direction, this makes a single-line build use ALIGN_OPPOSITE.
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public StaticLayoutBuilder setRtl(boolean isRtl) {
        this.rtl = isRtl;
        return this;
    }

    /**
     * The given config is ignored.
     *
     * @param lineBreakConfig the line breaking config for text wrapping.
     * @return The same object, for easy chaining.
     */
    @NonNull
    public StaticLayoutBuilder setLineBreakConfig(@Nullable LineBreakSettings lineBreakConfig) {

        return this;
    }

    /**
     * Set the space between lines. The default values are 0.0 (add) and 1.0 (mult).
     *
     * @param spacingAdd  the amount of space to add between lines
     * @param spacingMult the factor by which to scale the line height
     * @return <code>this</code> for chaining calls
     */
    @NonNull
    public StaticLayoutBuilder setLineSpacing(float spacingAdd, float spacingMult) {
        lineSpacingAdd = spacingAdd;
        lineSpacingMult = spacingMult;
        return this;
    }

    /**
     * The max line of Layout. The default value is Integer.MAX_VALUE
     *
     * @param maxLines the max line
     * @return The same object, for easy chaining.
     */
    @NonNull
    public StaticLayoutBuilder setMaxLines(int maxLines) {
        // A value of 1 enables the ellipsize pre-pass and the RTL alignment flip. Values above 1
        // enable hyphenation.
        this.maxLines = maxLines;
        return this;
    }

    /**
     * Declared as thrown by {@link #build()}.
     */
    @SuppressWarnings("serial")
    static class LayoutBuildException extends Exception {
    }
}
