/*
 * Builds a Compose Composition that applies its changes through the given applier under the parent
 * context.
 */
package app.core

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext

fun createComposition(
    applier: Applier<*>,
    parent: CompositionContext
): Composition = Composition(applier, parent)
