package com.taltator.addapptr

/**
 * The platform ID is required at construction and can be reassigned later.
 */
data class MetaBiddingOptions(
    /**
     * Specifies the platform ID businesses use to group apps with their sellers.
     */
    var platformId: String
)
