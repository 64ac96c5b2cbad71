/*
 * Builds a measured layout for one string. It sets up an anti-aliased paint from the style, places
 * a resolved whole-text span in front of the given spans, creates styled text, and wraps that text
 * with the paint in a TextLayoutWrapper, which supplies height and width. Typefaces come from the
 * font resolver. Results that are not immediate successes are chained in fallbackTypeface so that
 * hasFallbackFonts can later report staleness. Declaration order matters, because the init block
 * reads textPaint, needsFallback, maxLines and fallbackTypeface, all of which are initialized
 * above it.
 */
package app.core

import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Typeface

internal class TextLayoutHolder(
    text: String,
    val style: TextOptions,
    spanStyles: List<AnnotatedText.Range2<out AnnotatedText.Annotation>>,
    placeholders: List<AnnotatedText.Range2<SpanStyle>>,
    private val fontLoader: FontFamily.Resolver,
    density: Density,
) : TextMetrics {
    /**
     * The paint is scaled by the screen density and is shared by span styling, styled text
     * creation and the layout.
     */
    val textPaint: AndroidTextPaint = AndroidTextPaint(ANTI_ALIAS_FLAG, density.density)

    /**
     * Holds the newest non-success typeface result, and each new holder links to the previous one.
     */
    private var fallbackTypeface: FallbackTypefaceHolder? = null

    /**
     * This is a snapshot taken at construction. It is true only for right-to-left styles while
     * fallback is available at that moment.
     */
    private val needsFallback: Boolean = if (TextDirectionResolver.hasRtlDirection(style)) {
        FallbackSupport.availableState().value
    } else {
        false
    }

    /**
     * A Success result returns its typeface directly. Any other result is wrapped and recorded
     * before its typeface is used.
     */
    private fun resolveTypeface(
        fontFamily: FontFamily?,
        fontWeight: FontWeight,
        fontStyle: FontStyle,
        synthesis: FontSynthesis,
    ): Typeface = when (
        val result =
            fontLoader.resolve(fontFamily, fontWeight, fontStyle.value, synthesis.value)
    ) {
        is TypefaceResult.Success -> result.value as Typeface
        // Results that may still change are tracked so a later re-resolve can be detected.
        else -> FallbackTypefaceHolder(
            result,
            fallbackTypeface,
        ).also { fallbackTypeface = it }.typeface
    }

    /**
     * Derived from the style's textDirection and localeList and passed to TextLayoutWrapper.
     */
    val maxLines: Int = TextDirectionResolver.resolveTextDirection(style.textDirection, style.localeList)

    val text: CharSequence

    val layout: TextLayoutWrapper

    init {

        TextPaintSupport.applyPaintStyle(textPaint, style.paintStyle)
        // The last argument tells applySpanStyle whether any given span holds a TextSpanStyle. A
        // non-null return is placed first in the span list.
        val inlineEllipsisParagraphStyle = TextPaintSupport
            .applySpanStyle(
                textPaint,
                style.toTextSpanStyle(),
                ::resolveTypeface,
                density,
                spanStyles.firstOrNull { it.item is TextSpanStyle } !=
                        null,
            )

        val paragraphInfos =
            if (inlineEllipsisParagraphStyle != null) {
                // With two given spans, count is 3: index 0 is the resolved style, and indices 1
                // and 2 map to spans 0 and 1.
                val count = spanStyles.size + 1
                buildList<AnnotatedText.Range2<out AnnotatedText.Annotation>>(count) {
                    // The resolved style covers the whole text and goes in front of the given spans.
                    for (index in 0 until count) {
                        add(
                            if (index == 0) {
                                // Here, text is the constructor parameter, so the range covers the
                                // raw string.
                                AnnotatedText.Range2(
                                    inlineEllipsisParagraphStyle,
                                    0,
                                    text.length,
                                )
                            } else {
                                spanStyles[index - 1]
                            },
                        )
                    }
                }
            } else {
                spanStyles
            }

        // The explicit this is needed because the constructor parameter text shadows the property.
        this.text =
            StyledText.create(
                text,
                textPaint.textSize,
                style,
                paragraphInfos,
                placeholders,
                density,
                ::resolveTypeface,
                needsFallback,
            )

        // The layout is built from the styled text, not from the raw string parameter.
        layout = TextLayoutWrapper(
            this@TextLayoutHolder.text,
            textPaint,
            maxLines,
        )
    }

    /**
     * Returns true if the newest fallback typeface is stale. It also returns true if fallback was
     * not needed at construction but a right-to-left style now finds fallback available. With no
     * fallback holder, the first check is false.
     */
    override fun hasFallbackFonts(): Boolean {
        val hasFallback =
            fallbackTypeface?.isStale() ?: false ||
                    (

                            !needsFallback &&
                                    TextDirectionResolver.hasRtlDirection(
                                        style,
                                    ) &&
                                    FallbackSupport.availableState().value
                            )

        return hasFallback
    }

    override val height: Float
        get() = layout.height
    override val width: Float
        get() = layout.width
}
