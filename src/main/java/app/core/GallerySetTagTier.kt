/*
 * Serializable tier record holding a required count, multiplier and bonus text, written under a
 * fixed serial name and printed with an SdkGallerySetTagTier-style toString.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkGallerySetTagTier")
data class GallerySetTagTier(
    override val requiredCount: Int,
    override val multiplier: Int,
    override val bonusText: String,
) : GallerySetTier {
    override fun toString(): String =
        "SdkGallerySetTagTier(requiredCount=$requiredCount, multiplier=$multiplier, bonusText=$bonusText)"
}
