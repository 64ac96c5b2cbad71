/*
 * Serializable holder for a suggested player: a required image, plus an optional position, club
 * image and nation image. The images are @Contextual, so their serializers must come from the
 * serializers module at runtime.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("example.frontenddata.api.sdk.shared.SdkCommentTagSuggestionPlayer")
public data class SdkCommentTagSuggestionPlayer(
    @SerialName("image")
    @Contextual
    public val image: Image2<PlayerImage2>,
    @SerialName("position")
    public val position: String?,
    @SerialName("clubImage")
    @Contextual
    public val clubImage: Image2<ClubImage>?,
    @SerialName("nationImage")
    @Contextual
    public val nationImage: Image2<Image3>?,
)
