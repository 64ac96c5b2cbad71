/*
 * Exposes density, font scale, layout direction and size, all read live from the assigned draw
 * parameters, so replacing drawParams changes them all at once.
 */
package app.core

import androidx.compose.ui.unit.Density

class MeasureScopeHolder : Density {
    var drawParams: DrawCacheParams = EmptyDensityScope
    var scope: MeasureScope? = null
    var constraints: ContentDrawScope? = null
    var content: (() -> RenderContext)? = null

    override val density: Float
        get() = drawParams.density.density
    override val fontScale: Float
        get() = drawParams.density.fontScale

    val layoutDirection get() = drawParams.layoutDirection

    val size: Size get() = drawParams.size

    /**
     * Each call replaces the stored scope.
     */
    fun createScope(block: ContentDrawScope.() -> Unit) =
        MeasureScope(block).also { scope = it }
}
