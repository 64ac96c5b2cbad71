/*
 * Models a gallery reward's image as a closed set of serializable variants. Each SerialName string
 * is the type discriminator written into encoded output, so changing one changes the wire format.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("demo.frontenddata.components.collectionbuilder.GalleryRewardImage")
sealed class GalleryRewardImage {
    /**
     * None has no fields, so it encodes as its discriminator alone.
     */
    @Serializable
    @SerialName("demo.frontenddata.components.collectionbuilder.GalleryRewardImage.None")
    data object None : GalleryRewardImage()

    @Serializable
    @SerialName("demo.frontenddata.components.collectionbuilder.GalleryRewardImage.Player")
    data class Player(val card: PlayerCardSmall) : GalleryRewardImage()

    /**
     * These Image2 fields are Contextual, so the SerializersModule used for encoding or decoding
     * must register their serializers, or serialization fails at runtime.
     */
    @Serializable
    @SerialName("demo.frontenddata.components.collectionbuilder.GalleryRewardImage.Objective")
    data class Objective(@Contextual val img: Image2<ObjectiveImage>) : GalleryRewardImage()

    @Serializable
    @SerialName("demo.frontenddata.components.collectionbuilder.GalleryRewardImage.Kit")
    data class Kit(@Contextual val img: Image2<ImageFile>) : GalleryRewardImage()

    @Serializable
    @SerialName("demo.frontenddata.components.collectionbuilder.GalleryRewardImage.Token")
    data class Token(@Contextual val img: Image2<TokenIcon>) : GalleryRewardImage()

}
