/*
 * Returns the display density scale factor from a Context's display metrics.
 */
package app.core

import android.content.Context

fun getScreenDensity(context: Context): Float = context.resources.displayMetrics.density
