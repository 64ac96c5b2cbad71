/*
 * Declares five fixed constants, from UNKNOWN to PRECISE, labelling impression price precision.
 */
package com.taltator.addapptr

enum class ImpressionPricePrecisionType {
    UNKNOWN,
    ESTIMATED,
    FLOOR_PRICE,
    PUBLISHER_PROVIDED,
    PRECISE,
}
