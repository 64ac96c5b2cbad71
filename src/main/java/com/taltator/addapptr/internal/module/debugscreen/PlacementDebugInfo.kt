package com.taltator.addapptr.internal.module.debugscreen

import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.module.PlacementHistoryInfo
import java.io.Serializable

/**
 * Snapshot of one placement's state for the debug screen. Because it implements Serializable, any
 * field type added here must also be serializable, or serializing an instance fails.
 */
class PlacementDebugInfo(
        /**
         * Human readable name of placement.
         */
        val placementName: String,
        /**
         * Human readable type of placement.
         */
        val placementType: String,
        /**
         * String representation of own correct size for banner placement. Can be null.
         */
        val supportedBannerSize: String? = null,
        /**
         * Frequency capping that will be active at the moment.
         */
        val activeFrequencyCapping: FrequencyCappingDebugInfo? = null,
        /**
         * Interval between two automatic banner auto-reloads. 0 means no auto-reloads for given placement.
         */
        val bannerAutoReloadInterval: Long,
        /**
         * Initial delay before first ad call is executed.
         */
        val initialDelay: Long,
        /**
         * Remaining time before first ad will be loaded.
         */
        val remainingTime: Long,
        /**
         * String representation of loaded ads name.
         */
        val loadedAdsNetworkName: String,
        /**
         * Indication of loading state of placement.
         */
        val isLoadingNewAd: Boolean,
        /**
         * Indication of quality state of placement.
         */
        val isAdQualityActive: Boolean,
        /**
         * List of placement history events if that possible for given placement to hold it.
         */
        val placementHistory: Array<PlacementHistoryInfo>? = null,
        /**
         * Last shown ad network name or null, if not present for given placement.
         */
        val lastShownAdNetworkName: String? = null,
        /**
         * List of ads that are attached to layout if there are some for given placement.
         */
        val adsAttachedToLayout: List<Ad>? = null,
) : Serializable {
    /**
     * Frequency capping limits of a placement. It is Serializable because PlacementDebugInfo holds
     * it and is itself serialized. The debug text renders it through
     * DebugScreenHelper.describeFrequencyCapping.
     */
    class FrequencyCappingDebugInfo(
            val maxImpressionsPerSession: Int,
            val maxImpressionsPerHour: Int,
            val maxImpressionsPerDay: Int,
            val maxImpressionsPerWeek: Int,
            val maxImpressionsPerMonth: Int,
            val minTimeBetweenImpressions: Int,
    ): Serializable
}
