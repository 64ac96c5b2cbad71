/*
 * Static composition local for Rect2; reads outside any provider get Rect2.DEFAULT.
 */
package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object Rect2Locals {
    val LocalRect2: ProvidableCompositionLocal<Rect2> = staticCompositionLocalOf { Rect2.DEFAULT }
}
