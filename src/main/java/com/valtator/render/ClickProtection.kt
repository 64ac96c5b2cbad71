/*
 * Disables click protection on a controller's view, but only when that view is a ViewContainer.
 */
package com.valtator.render

import app.core.ViewContainer

@Suppress("unused")
fun AdController.disableClickProtection() {
    val adView = view as? ViewContainer ?: return
    adView.setClickProtectionDisabled(true)
}
