/*
 * Wraps an Android PathEffect in a Marker5 implementation.
 */
package app.core

import android.graphics.PathEffect

class PathEffectHolder(
    val pathEffect: PathEffect
) : Marker5
