/*
 * Produces TextLayoutResult values for plain or annotated text, optionally reusing earlier
 * layouts. layoutText wraps the string in AnnotatedText and delegates to layoutAnnotated, which
 * packs every input into a LayoutParams key, consults the cache, and on a miss calls the
 * companion's create to measure a paragraph against the constraints. The cache exists only when
 * cacheSize is positive; otherwise every call lays out from scratch.
 */
package app.core

import kotlin.math.ceil

/** Lays out text, optionally caching the results. */
class TextLayouter(
    private val resolver: FontFamily.Resolver,
    private val density: Density,
    private val layoutDirection: LayoutDirection,
    private val cacheSize: Int
) {
    /** Layout cache; null unless [cacheSize] is positive. */
    private val cache: ResponseCache? = if (cacheSize > 0) ResponseCache(cacheSize) else null

    /** Lays out plain [text] with the given [options]. */
    fun layoutText(
        text: String,
        options: TextOptions = TextOptions.default(),
        overflow: Int = TextOverflow.default(),
        autoSize: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        constraints: Long = Constraints.create(),
        forceLayout: LayoutDirection = layoutDirection,
        forceDensity: Density = density,
        forceResolver: FontFamily.Resolver = resolver,
        forceAsync: Boolean = false
    ): TextLayoutResult = layoutAnnotated(
        AnnotatedText(text), options, overflow, autoSize, maxLines,
        constraints = constraints,
        layoutDirection = forceLayout,
        density = forceDensity,
        resolver = forceResolver,
        forceAsync = forceAsync,
    )

    /** Lays out [text] with optional [spans] and the given [options]; [forceAsync] bypasses the cache. */
    fun layoutAnnotated(
        text: AnnotatedText,
        options: TextOptions = TextOptions.default(),
        overflow: Int = TextOverflow.default(),
        autoSize: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        spans: List<AnnotatedText.Range2<SpanStyle>> = emptyList(),
        constraints: Long = Constraints.create(),
        layoutDirection: LayoutDirection = this.layoutDirection,
        density: Density = this.density,
        resolver: FontFamily.Resolver = this.resolver,
        forceAsync: Boolean = false
    ): TextLayoutResult {
        // Built before the lookup because it serves both as the cache key and as the params
        // attached to the returned result.
        val params = LayoutParams(
            text, options, spans, maxLines, autoSize,
            overflow, density, layoutDirection, resolver, constraints
        )

        // forceAsync skips only the lookup; a freshly created result is still stored below
        // whenever the cache exists.
        val layout = if (!forceAsync) cache?.get(params) else null
        if (layout != null) {
            val cachedLayout = layout.textLayout
            // A hit reuses the cached layout but attaches the current params and re-clamps its
            // size to the current constraints.
            return layout.withParams(
                params,
                Constraints.constrain(
                    constraints,
                    run {
                        // Width goes in the high 32 bits and height in the low 32; the mask stops
                        // a sign-extended height from overwriting the width bits. For 120 by 40
                        // the packed value is (120 shl 32) or 40.
                        val w = Rounding.toInt(cachedLayout.width).toLong() shl 32
                        val h = Rounding.toInt(cachedLayout.height).toLong() and 0xFFFFFFFFL
                        PackedValue.of(w or h)
                    }
                )
            )
        } else {
            val result = Companion.create(params)
            cache?.put(params, result)
            return result
        }
    }

    companion object Companion {
        /** Constructs the [TextLayoutResult] for the given [params]. */
        private fun create(params: LayoutParams): TextLayoutResult {
            val paragraph = ParagraphIntrinsics(
                params.text,
                resolveOptions(params.options, params.layoutDirection),
                params.spans,
                params.density,
                params.resolver
            )
            // Despite its name, minLines holds the constraints' minimum width, the lower bound for
            // the width chosen below.
            val minLines = ConstraintUtils.minWidth(params.constraints)
            val hasBoundedWidth = ConstraintUtils.hasBoundedWidth(params.constraints)
            // measureHeight is an upper width bound: unbounded when text neither wraps nor has a
            // supported overflow, or when the constraints have no width bound.
            val measureHeight = when {
                !params.softWrap && !FlagChecks.isSupported(params.overflow) -> Int.MAX_VALUE
                !hasBoundedWidth -> Int.MAX_VALUE
                else -> ConstraintUtils.maxWidth(params.constraints)
            }
            // Non-wrapping text with a supported overflow is limited to one line.
            val maxLinesLimit = when {
                !params.softWrap && FlagChecks.isSupported(params.overflow) -> 1
                else -> params.maxLines
            }
            // With bounds 0 to 200 and an intrinsic width that rounds to 350, the result is 200;
            // equal bounds skip the intrinsic measurement entirely.
            val measuredHeight = when {
                minLines == measureHeight -> measureHeight
                else -> SizeUtils.coerceIn(
                    Rounding.toInt(paragraph.maxIntrinsicWidth),
                    minLines, measureHeight
                )
            }
            // The chosen width bound goes in as the second argument, with the constraints'
            // maxHeight as the fourth.
            val layout = TextLayout(
                paragraph,
                ConstraintUtils.of(
                    0,
                    measuredHeight,
                    0,
                    ConstraintUtils.maxHeight(params.constraints)
                ),
                maxLinesLimit,
                params.overflow
            )
            // The layout size is rounded up with ceil before packing, then clamped to the caller's
            // constraints.
            val constrainedSize = Constraints.constrain(params.constraints, run {
                val w = ceil(layout.width).toInt().toLong() shl 32
                val h = ceil(layout.height).toInt().toLong() and 0xFFFFFFFFL
                PackedValue.of(w or h)
            })
            return TextLayoutResult(params, layout, constrainedSize)
        }
    }
}
