package com.callara.displaysdk.bidding

import core.AdPlacement
import core.AdResponse
import core.FormatType
import core.Price

/**
 * Bidding information of a loaded ad.
 *
 * Instances of this class are obtained from the bidding manager, [SASBiddingManager].
 */
public class SASBiddingAdResponse internal constructor(
    public val adPlacement: AdPlacement,
    public val price: Price,
    private val formatType: FormatType,
    internal val adResponse: AdResponse,
    public val creationDate: Long
) {
    /**
     * Indicate if the biddingAdResponse has already been used.
     */
    public var used: Boolean = false

}
