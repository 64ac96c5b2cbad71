package com.taltator.addapptr

/**
 * DFP specific options.
 *
 * @property inlineBannerMaxHeight Maximum height of inline banners.
 */
data class DFPOptions(var inlineBannerMaxHeight: Int?)
