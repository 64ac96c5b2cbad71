/*
 * Refines a request's ad type from the formats on its first impression and whether its banner size
 * matches an interstitial preset.
 */
package app.core

import com.valtator.request.d

internal val knownFormats = mutableSetOf<FormatEntry>()

internal val d.countFormats: Int
    get() = b.imp[0].let { imp ->
        var count = 0
        if (imp.banner != null) count++
        if (imp.video != null) count++
        if (imp.native != null) count++
        count
    }

internal val d.isInterstitial: Boolean
    get() {
        val banner = b.imp[0].banner
        return banner?.let {
            it.matchesFormat(BannerFormat.INTERSTITIAL_PORT) ||
                    it.matchesFormat(BannerFormat.INTERSTITIAL_LAND)
        } ?: false
    }

internal val d.adType: AdType
    get() = when {
        // Example: Inline with banner and video counts 2 and becomes Dynamic; Unknown with only an
        // interstitial-sized banner becomes Interstitial.
        type == AdType.Inline && countFormats >= 2 -> AdType.Dynamic
        type == AdType.Unknown && countFormats == 1 && isInterstitial -> AdType.Interstitial
        else -> type
    }

internal fun BannerSpec.matchesFormat(format: BannerFormat) = w == format.w && h == format.h
