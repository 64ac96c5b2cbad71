package app.core

import android.content.Context

/**
 * A number read from a context's configuration.
 */
data class ContextValue(val value: Int)

/**
 * Reads the context's screen density in dots per inch.
 */
object ContextIntReader {
    fun read(context: Context): Int = context.resources.displayMetrics.densityDpi
}
