/*
 * Styles a window's system bars. The status bar color follows its style and darkness flag, and the
 * navigation bar takes its style's default color. Light status-bar appearance is enabled only when
 * the status bar background is not dark.
 */
package app.core

import android.view.View
import android.view.Window

internal class SystemBarStyleApplier : SystemBarStyler {
	override fun applyStyle(
		statusBarStyle: SystemBarStyle,
		navigationBarStyle: SystemBarStyle,
		window: Window,
		view: View,
		darkStatusBarBackground: Boolean,
		darkNavigationBarBackground: Boolean
	) {
		WindowHelper.configure(window, false)
		window.setStatusBarColor(statusBarStyle.color(darkStatusBarBackground))
		window.setNavigationBarColor(navigationBarStyle.defaultColor())
		WindowAppearance(window, view).setLightStatusBars(!darkStatusBarBackground)
	}
}
