/*
 * Builds a density from the context's display density and font scale, and uses a linear mapper
 * when no registered mapper exists.
 */
package app.core

import android.content.Context

object TextMeasurerFactory {

    @JvmStatic
    fun create(context: Context): ScreenDensity {
        val fontScale = context.resources.configuration.fontScale
        return ScaledDensity(
            context.resources.displayMetrics.density,
            fontScale,
            FontScaleMappers.mapperFor(fontScale) ?: LinearFontScaleMapper(fontScale),
        )
    }
}
