/*
 * Mutable holder for optional HTML and video interstitial skip offsets, both defaulting to null.
 */
package com.taltator.addapptr

public class PubNativeOptions(
    public var skipOffsetForHTMLInterstitial: Int? = null,
    public var skipOffsetForVideoInterstitial: Int? = null
)
