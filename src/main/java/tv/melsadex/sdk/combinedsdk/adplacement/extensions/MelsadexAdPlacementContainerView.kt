/*
 * Lets a placement container turn dark mode on or off when its view is also DarkModeTogglable,
 * passing the flag straight to placementView.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.extensions

import android.view.View
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementContainerView
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.DarkModeTogglable

fun <T> MelsadexAdPlacementContainerView<T>.toggleDarkMode(darkMode: Boolean) where T : View, T : DarkModeTogglable {
    placementView.toggleDarkMode(darkMode)
}
