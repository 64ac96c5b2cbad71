package app.core

import kotlin.math.min

/**
 * Provides artwork resources and rendered bitmaps for [Icon] values.
 *
 * - [getArtworkResource] returns the drawable resource ID registered for an icon.
 * - [createIconDrawable] renders a **fresh [CachedBitmap]** per call from the icon's vector path
 *   data.
 */
object IconArtwork {

    /**
     * Returns the drawable resource ID for [icon].
     *
     * @throws IllegalStateException if no resource exists for [icon].
     */
    fun getArtworkResource(icon: Icon): Int =
        checkNotNull(IconResources.resources[icon]) {
            "no artwork for $icon"
        }

    /**
     * Renders [icon] onto a new bitmap, scaled to fit and centered.
     *
     * @param icon The icon to render.
     * @param sizePx The desired width/height of the output bitmap, in pixels.
     * @param colorArgb 32-bit ARGB packed color used to fill the vector path.
     * @return A new CachedBitmap, or `null` if the icon has no vector path data.
     */
    fun createIconDrawable(icon: Icon, sizePx: Int, colorArgb: Int): CachedBitmap? {
        // Icons without vector path data yield null instead of a bitmap.
        val glyph = VectorIconPaths.iconPaths[icon] ?: return null
        return renderIconDrawable(glyph, sizePx, colorArgb.composeColor)
    }

    // =====================================================================
    // Private rendering logic
    // =====================================================================

    private fun renderIconDrawable(glyph: GameIconGlyph, sizePx: Int, color: Color): CachedBitmap {
        val bmp = createRawBitmap(sizePx, sizePx)
        val composePath = createPath().also {
            PathParser().parsePathString(glyph.pathData).toPath(it)
        }

        val sizeF = sizePx.toFloat()
        // Uniform fit scale, for example 48px with a 24x12 glyph gives min(2, 4) = 2.
        val sf = min(
            sizeF / glyph.width,
            sizeF / glyph.height
        )

        val drawScope = CanvasDrawScope()
        val rawCanvas = createCanvas(bmp)
        // Width and height packed as raw float bits into a single Long
        val sizeBits = sizeF.toRawBits().toLong()

        drawScope.draw(
            density = Density(1f),
            layoutDirection = LayoutDirection.Ltr,
            canvas = rawCanvas,
            size = Size((sizeBits shl 32) or (sizeBits and 0xFFFFFFFFL)),
        ) {
            // Centering offset, for example (48 - 24*2)/2 = 0 and (48 - 12*2)/2 = 12.
            val tx = (sizeF - glyph.width * sf) / 2f
            val ty = (sizeF - glyph.height * sf) / 2f
            callWithSavedArgsScale(tx, ty, sf) {
                drawPath(composePath, color)
            }
        }
        return bmp
    }

    private inline fun CanvasDrawScope.draw(
        density: Density,
        layoutDirection: LayoutDirection,
        canvas: DrawCanvas,
        size: Size,
        block: DrawScope.() -> Unit,
    ) {
        // The scope's current params are saved here and written back after drawing, so the scope
        // returns to its prior state.
        val savedParams = drawParams
        val curDensity = savedParams.density
        val curLayoutDirection = savedParams.layoutDirection
        val curCanvas = savedParams.canvas
        val curPackedSize = savedParams.size

        val params = drawParams
        params.density = density
        params.layoutDirection = layoutDirection
        params.canvas = canvas
        params.size = size
        // The save and restore pair keeps any canvas state changed by block from lasting on the
        // bitmap canvas.
        canvas.save()
        block()
        canvas.restore()

        val restoredParams = drawParams
        restoredParams.density = curDensity
        restoredParams.layoutDirection = curLayoutDirection
        restoredParams.canvas = curCanvas
        restoredParams.size = curPackedSize
    }

    // Translates by (left, top), then scales uniformly around the origin while running block.
    private inline fun DrawScope.callWithSavedArgsScale(
        left: Float,
        top: Float,
        scale: Float,
        block: DrawScope.() -> Unit,
    ) {
        // Translating before scaling keeps the offset in output pixels, not scaled units.
        drawContext.transform.translate(left, top)
        try {
            val pivot = Offset.Zero
            val contextForScale = drawContext
            val savedSize = contextForScale.size
            contextForScale.canvas.save()
            try {
                contextForScale.transform.scale(scale, scale, pivot)
                block()
            } finally {
                contextForScale.canvas.restore()
                // The scale path saves the size and sets it back afterwards.
                contextForScale.size = savedSize
            }
        } finally {
            // The translation is undone in finally, so it is reverted even if drawing throws.
            drawContext.transform.translate(-left, -top)
        }
    }

}
