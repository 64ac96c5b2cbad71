package com.callara.displaysdk.model

import core.AdData
import core.AdType
import core.DsaAdRender
import core.DsaPubRender
import core.DsaTransparency

/**
 * Generic info about an ad.
 *
 * @property insertionId The insertion id
 * @property aspectRatio The aspect ratio (width / height), -1.0 for native ads,
 *  or null if the dimensions are unknown or the height is 0.
 * @property mediationSdkName The mediation SDK name, or null if the ad is not mediated.
 * @property programmaticInfo The associated programmatic info or null if the ad is not off RTB.
 * @property digitalServiceAct Object holding all the information related to the DSA Transparency. (it can be null if not provided by the server)
 * @property extraParameters Other parameters.
 */
data class SASAdInfo(
    val insertionId: String?,
    val aspectRatio: Double?,
    val mediationSdkName: String?,
    val programmaticInfo: ProgrammaticInfo?,
    val digitalServiceAct: DigitalServiceAct?,
    val extraParameters: Map<String, Any?>
) {

    /**
     * Programmatic Details about the ad (null if it is not a programmatic ad)
     *
     * @property advertiserId The advertiser id
     * @property auctionId The auction id
     * @property buyerId The buyer id
     * @property campaignId The campaign id
     * @property creativeId The creative id
     * @property dealId The deal id
     * @property dspId The dsp id
     * @property publisherId The publisher id
     * @property clearedPricePublisherCurrency The cleared price publisher currency
     * @property publisherCurrencyCode The currency code
     * @property externalDealId The external deal id
     */
    data class ProgrammaticInfo(
        val advertiserId: String?,
        val auctionId: String?,
        val buyerId: String?,
        val campaignId: String?,
        val creativeId: String?,
        val dealId: String?,
        val dspId: String?,
        val publisherId: String?,
        val clearedPricePublisherCurrency: String?,
        val publisherCurrencyCode: String?,
        val externalDealId: String?
    ) {
        companion object ProgrammaticInfoFactory {
            fun fromExtraParameters(extraParameters: Map<String, Any?>?): ProgrammaticInfo? {
                // A null map, or a missing, null or non-map "rtb" entry, means no programmatic
                // info.
                return if (extraParameters?.get("rtb") != null && extraParameters["rtb"] is Map<*, *>) {
                    // Only the outer type is checked, so keys are taken as strings. A value that
                    // is not a String becomes null through the safe casts below rather than
                    // failing.
                    val rtb = extraParameters["rtb"] as Map<String, Any?>
                    ProgrammaticInfo(
                        advertiserId = rtb["advertiserId"] as? String?,
                        auctionId = rtb["auctionId"] as? String?,
                        buyerId = rtb["buyerId"] as? String?,
                        campaignId = rtb["campaignId"] as? String?,
                        creativeId = rtb["creativeId"] as? String?,
                        dealId = rtb["dealId"] as? String?,
                        dspId = rtb["dspId"] as? String?,
                        publisherId = rtb["publisherId"] as? String?,
                        clearedPricePublisherCurrency = rtb["clearedPricePublisherCurrency"] as? String?,
                        publisherCurrencyCode = rtb["publisherCurrencyCode"] as? String?,
                        externalDealId = rtb["externalDealId"] as? String?
                    )
                } else {
                    null
                }
            }
        }
    }

    /**
     * Details of DSA-compliant ad.
     */
    data class DigitalServiceAct(
        val behalf: String,
        val paid: String,
        val adRender: DsaAdRender,
        val pubRender: DsaPubRender,
        val transparency: List<DsaTransparency>,
    )

    companion object AdInfoFactory {
        fun fromAd(
            ad: AdData,
            mediationSdkName: String? = null
        ): SASAdInfo {
            // Native ads get -1.0 whatever their width and height, because this branch is checked
            // first.
            val aspectRatio = if (ad.getAdType() == AdType.NATIVE_AD) {
                -1.0
            } else if (ad.getWidth() != null && ad.getHeight() != null) {
                // A zero height gives null instead of Infinity or NaN from the Double division.
                // For example, 320 by 50 gives 6.4.
                if (ad.getHeight() == 0) null else ad.getWidth()!!.toDouble() / ad.getHeight()!!.toDouble()
            } else {
                null
            }
            // If the ad has no DSA info, digitalServiceAct stays null.
            val dsa = ad.getDsaInfo()?.let {
                DigitalServiceAct(
                    it.getBehalf(),
                    it.getPaid(),
                    it.getAdRender(),
                    it.getPubRender(),
                    it.getTransparency()
                )
            }

            // Programmatic info reads the raw parameters, because the filtered copy passed as
            // extraParameters has "rtb" removed.
            return SASAdInfo(
                ad.getInsertionId(),
                aspectRatio,
                mediationSdkName,
                ProgrammaticInfo.fromExtraParameters(ad.getExtraParameters()),
                dsa,
                withoutReservedKeys(ad.getExtraParameters())
            )
        }

        /**
         * Drops top-level keys that are exposed elsewhere or reserved. A null map gives an empty
         * one, so extraParameters is never null. Nested entries are left as they are.
         */
        private fun withoutReservedKeys(extraParameters: Map<String, Any?>?): Map<String, Any?> {
            val keysToRemove =
                arrayOf("advertiserId", "campaignId", "creativeId", "insertionId", "templateId", "rtb")
            return extraParameters?.filterKeys { !keysToRemove.contains(it) } ?: emptyMap()
        }
    }
}
