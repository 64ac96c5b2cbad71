package com.taltator.addapptr

/**
 * A bidding value range. `lowerValue` is the lower boundary of the range and `mappedValue` is the name of the range.
 */
data class DFPBiddingValue(val lowerValue: Double, val mappedValue: String) {

    /**
     * The name of the targeting key used for this value.
     */
    internal var targetingKey: String = ""
}
