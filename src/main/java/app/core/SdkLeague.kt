package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, name and image are all required. The image field needs a contextual serializer at runtime.
 */
@Serializable
@SerialName("example.frontenddata.api.sdk.shared.SdkLeague")
public data class SdkLeague(
    /** The object's identifier. */
    @SerialName("id")
    public val id: Int,
    /** Name of the league. */
    @SerialName("name")
    public val name: String,
    /** Image of the league. */
    @SerialName("image")
    @Contextual
    public val image: Image2<IconUrl>,
)
