package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName string is the type tag written into serialized data, so renaming one stops
 * earlier output of that variant from decoding.
 */
@Serializable
@SerialName("demo.frontenddata.components.collectionbuilder.GalleryRewardImage")
sealed class GalleryRewardImage {
    /**
     * None is a data object, so it serializes with only its type tag.
     */
    @Serializable
    @SerialName("demo.frontenddata.components.collectionbuilder.GalleryRewardImage.None")
    data object None : GalleryRewardImage()

    @Serializable
    @SerialName("demo.frontenddata.components.collectionbuilder.GalleryRewardImage.Player")
    data class Player(val card: PlayerCardSmall) : GalleryRewardImage()

    @Serializable
    @SerialName("demo.frontenddata.components.collectionbuilder.GalleryRewardImage.Objective")
    data class Objective(val img: Image2<ObjectiveRef>) : GalleryRewardImage()

    @Serializable
    @SerialName("demo.frontenddata.components.collectionbuilder.GalleryRewardImage.Kit")
    data class Kit(val img: Image2<ImageRef>) : GalleryRewardImage()

    @Serializable
    @SerialName("demo.frontenddata.components.collectionbuilder.GalleryRewardImage.Token")
    data class Token(val img: Image2<TokenRef>) : GalleryRewardImage()

}
