/*
 * Models the entry response for the Thunderstruck feature, with serial names that
 * kotlinx.serialization uses when encoding and decoding. It carries a state, a menu title and an
 * optional Banner. Both classes are plain classes, not data classes, so they define equals,
 * hashCode and toString by hand over every property. State is compared by reference, while
 * strings, the image and the banner use value equality.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.responses.ThunderstruckEntryApiResponse")
class ThunderstruckEntryResponse(
    val state: EntryState,
    val menuTitle: String,
    val banner: Banner?
) {
    /**
     * Four text variants of decreasing length plus a button label. The image is marked Contextual,
     * so the Json instance's serializers module must register a serializer for
     * ImageData<ImageAsset>, or serialization fails at runtime.
     */
    @Serializable
    @SerialName("renvevan.frontenddata.api.sdk.responses.ThunderstruckEntryApiResponse.Banner")
    class Banner(
        val title: String,
        val message: String,
        val shortMessage: String,
        val shortestMessage: String,
        val buttonText: String,
        @Contextual val image: ImageData<ImageAsset>
    ) {
        /**
         * Two banners are equal only when all six properties match by value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Banner) return false
            if (title != other.title) return false
            if (message != other.message) return false
            if (shortMessage != other.shortMessage) return false
            if (shortestMessage != other.shortestMessage) return false
            if (buttonText != other.buttonText) return false
            if (image != other.image) return false
            return true
        }

        /**
         * Folds the six property hashes in declaration order with the usual factor of 31, so equal
         * banners always hash the same.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + shortMessage.hashCode()
            result = 31 * result + shortestMessage.hashCode()
            result = 31 * result + buttonText.hashCode()
            result = 31 * result + image.hashCode()
            return result
        }

        override fun toString(): String {
            return "Banner(title=$title, message=$message, shortMessage=$shortMessage, " +
                "shortestMessage=$shortestMessage, buttonText=$buttonText, image=$image)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThunderstruckEntryResponse) return false
        // State uses reference comparison, so equal-looking but distinct state instances make two
        // responses unequal.
        if (state !== other.state) return false
        if (menuTitle != other.menuTitle) return false
        if (banner != other.banner) return false
        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + menuTitle.hashCode()
        // A null banner adds 0; with state hash s and title hash m, the result is 31*(31*s+m).
        result = 31 * result + (banner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label matches the last segment of the serial name rather than the Kotlin class name.
        return "ThunderstruckEntryApiResponse(state=$state, menuTitle=$menuTitle, banner=$banner)"
    }
}
