/*
 * Adapts a single native ad from the placement into Google's unified native ad mapper.
 * Construction copies the ad's text, rating and image URLs into the mapper's fields. When Google
 * starts tracking the rendered layout, the ad data is attached to the container and the chosen
 * asset views. Untracking detaches it again.
 */
package com.taltator.addapptr.internal.googleadapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.taltator.addapptr.NativeAdPlacement
import com.taltator.addapptr.ad.NativeAdData
import com.taltator.addapptr.internal.ad.NativeAd

class AddapptrNativeAdMapper(private val placement: NativeAdPlacement,
                                      private val nativeAdData: NativeAdData,
                                      resources: Resources): UnifiedNativeAdMapper() {
    init {
        // Missing text fields become empty strings and a missing rating becomes 0.0, so the mapper
        // never receives nulls for these assets.
        headline = nativeAdData.title ?: ""
        body = nativeAdData.description ?: ""
        callToAction = nativeAdData.callToAction ?: ""
        starRating = nativeAdData.rating?.value ?: .0
        advertiser = nativeAdData.advertiser ?: ""
        // Icon and images stay unset when their URL is null; each image starts loading in the
        // background as soon as it is created.
        nativeAdData.iconUrl?.let { icon = AddapptrNativeImage(it, resources) }
        nativeAdData.imageUrl?.let { images = listOf(AddapptrNativeImage(it, resources)) }
    }

    override fun trackViews(containerView: View,
                            clickableAssetViews: Map<String, View>,
                            nonClickableAssetViews: Map<String, View>) {
        // The superclass is called first so Google's own tracking runs before the ad data attaches
        // to the layout.
        super.trackViews(containerView, clickableAssetViews, nonClickableAssetViews)
        // Asset views are looked up by the Google SDK's asset name keys
        val mainImageView = clickableAssetViews["3008"]
        val iconView = clickableAssetViews["3003"]
        val callToActionView = clickableAssetViews["3002"]

        // A container that is not a ViewGroup is neither counted as ad space nor attached, so no
        // impression-related work happens for it.
        if (containerView is ViewGroup) {
            placement.countAdSpace()
            nativeAdData.attachToLayout(containerView, mainImageView, iconView, callToActionView)
        }
    }

    override fun untrackView(containerView: View) {
        super.untrackView(containerView)
        // Undoes the attachment made in trackViews once Google stops tracking the container.
        nativeAdData.detachFromLayout()
    }
}
