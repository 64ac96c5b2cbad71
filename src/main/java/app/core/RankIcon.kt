/*
 * Sealed serializable icon type whose Image case wraps an IconUrl.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.Image")
sealed class RankIcon {
    @Serializable
    @SerialName("renvevan.frontenddata.Image.ImageDontUseThisDirectly")
    data class Image(val image: IconUrl) : RankIcon() {
        /**
         * Printed name mirrors the serial name rather than the Kotlin class.
         */
        override fun toString(): String = "ImageDontUseThisDirectly(image=$image)"
    }
}
