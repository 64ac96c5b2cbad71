/*
 * Groups an infeed banner's config handler, size and global-targeting flag as one value.
 */
package com.taltator.addapptr.internal

import com.taltator.addapptr.BannerSize

internal data class InfeedPlacementData(
    val configHandler: InfeedBannerConfigsHandler,
    val size: BannerSize,
    val useGlobalTargeting: Boolean
)
