/*
 * A fullscreen placement whose isAppOpenPlacement always returns true, marking it as an app-open
 * placement.
 */
package com.taltator.addapptr.internal

import com.taltator.addapptr.PlacementSize

internal class AppOpenAdPlacement(name: String) :
        FullscreenPlacement(name, PlacementSize.Fullscreen) {

    companion object {
        internal const val APP_OPEN_PREFIX = "AppOpen:"
    }

    override val isAppOpenPlacement: Boolean
        get() = true
}
