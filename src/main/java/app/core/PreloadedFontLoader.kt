/*
 * Serves preloaded resource fonts only synchronously: async loading always throws, and blocking
 * loading returns null unless the font is a ResourceFontRequest.
 */
package app.core

import android.content.Context
import android.graphics.Typeface

private object PreloadedFontLoader : ResourceFont.FontLoader {
    override suspend fun loadAsync(context: Context, font: ResourceFont): Any {
        throw UnsupportedOperationException("All preloaded fonts are blocking.")
    }

    override fun loadBlocking(context: Context, font: ResourceFont): Typeface? =
        (font as? ResourceFontRequest)?.loadTypeface(context)
}
