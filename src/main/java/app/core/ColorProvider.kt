/*
 * A composable contract that maps a Long key and a Float to a Long.
 */
package app.core

import androidx.compose.runtime.Composable

interface ColorProvider {
    @Composable
    fun resolveColor(key: Long, channel: Float): Long
}
