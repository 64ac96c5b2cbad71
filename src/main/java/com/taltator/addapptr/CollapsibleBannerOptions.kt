package com.taltator.addapptr

/**
 * Collapsible banner options.
 *
 * @property position The position of the collapsible banner.
 * @property minDelayInSeconds Minimum delay, in seconds.
 */
class CollapsibleBannerOptions(val position: CollapsiblePosition, val minDelayInSeconds: Int) {

    /**
     * Leaving out the delay means a minimum delay of zero seconds.
     */
    constructor(position: CollapsiblePosition) : this(position, 0)

    enum class CollapsiblePosition(val value: String) {
        TOP("top"),
        BOTTOM("bottom")
    }
}
