/*
 * Describes a weighted font with variation settings whose loader yields a Typeface by a blocking
 * call, which may return null, or suspending.
 */
package app.core

import android.content.Context
import android.graphics.Typeface

internal abstract class ResourceFont(
    override val weight: Int,
    val loader: FontLoader,
    val variationSettings: FontVariations.Settings
) : FontSpec {
    
    interface FontLoader {
        fun loadBlocking(context: Context, font: ResourceFont): Typeface?
        suspend fun loadAsync(context: Context, font: ResourceFont): Typeface
    }
}
