/*
 * Groups a native ad's text, rating and visual assets into one value, with each outer field
 * defaulting to null when absent.
 */
package com.callara.displaysdk.model

import android.view.View

/**
 * Grouped native asset values.
 */
data class SASNativeAdAssets(
    val title: String? = null,
    val body: String? = null,
    val callToAction: String? = null,
    val advertiser: String? = null,
    val rating: Double? = null,
    val iconImage: ViewAsset? = null,
    val mainView: ViewAsset? = null
) {
    /**
     * A visual asset given as a view, a URL or both, with optional width and height.
     */
    data class ViewAsset(
        val view: View?,
        val url: String?,
        val width: Int?,
        val height: Int?
    )
}
