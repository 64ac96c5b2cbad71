package com.taltator.addapptr

/**
 * The flag is nullable and mutable, so callers may leave it unset.
 */
data class GraviteRTBOptions(
    /**
     * Specifies if Gravite close button should be forcefully shown for rtb MRAIDs.
     */
    var forceCloseButtonForMraid: Boolean?
)
