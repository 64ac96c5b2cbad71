package com.taltator.addapptr

import com.taltator.addapptr.internal.module.ExchangeRateHelper

/**
 * Object representing the price information of the ad.
 *
 * @param price Price of the ad.
 * @param currency Currency in which price is returned.
 * @param precisionType Type of precision of the price.
 */
class PriceInfo(
    val price: Double,
    val currency: Currency,
    val precisionType: PrecisionType
) {
    enum class Currency {
        UNKNOWN,
        EUR,
        USD
    }

    enum class PrecisionType {
        UNKNOWN,
        ESTIMATED,
        FLOOR_PRICE,
        PUBLISHER_PROVIDED,
        EXACT
    }

    /**
     * Converts by dividing by the USD rate, e.g. 2.2 USD at rate 1.1 gives 2.0 EUR.
     */
    internal fun getPriceInEuro(): Double {
        return when (currency) {
            Currency.USD -> {
                // A missing, zero, negative or NaN rate falls back to 1.1, so the divisor is
                // always positive.
                val rate = when (val exchangeRate = ExchangeRateHelper.exchangeRateRules?.get(
                    Currency.USD)) {
                    null -> 1.1 // Use some safe exchange rate.
                    else -> {
                        when {
                            exchangeRate > 0.0 -> exchangeRate
                            else -> 1.1 // Use some safe exchange rate.
                        }
                    }
                }
                price / rate
            }
            Currency.EUR -> price // do nothing, we already are in the target currency.
            // Prices in an UNKNOWN currency are returned unconverted.
            Currency.UNKNOWN -> price // do nothing, didn't have info.
        }
    }

    override fun toString(): String {
        return "PriceInfo(price=$price, currency=$currency, precisionType=$precisionType)"
    }
}
