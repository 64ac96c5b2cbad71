/*
 * Describes one serializable ad impression with optional banner, video or native formats,
 * interstitial and secure flags that default to 0 and 1, and a required extension;
 * kotlinx.serialization writes each property under its SerialName key.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.valtator.openrtb.request.Impression")
class Impression(
    @SerialName("banner") var banner: Banner? = null,
    @SerialName("video") var video: Video? = null,
    @SerialName("native") var native: Native? = null,
    @SerialName("instl") var instl: Byte = 0,
    @SerialName("secure") var secure: Byte = 1,
    @SerialName("ext") var ext: Extension,
) {
    /**
     * Position is required, while aps defaults to an empty set and adunit defaults to 0.
     */
    @Serializable
    @SerialName("com.valtator.openrtb.request.Impression.Extension")
    class Extension(
        @SerialName("position") var position: String,
        @SerialName("aps") var aps: Set<Map<String, List<String>>> = emptySet(),
        @SerialName("adunit") var adUnitType: Byte = 0,
        @SerialName("facebook_app_id") var facebook_app_id: String? = null,
        @SerialName("facebook_test_ad_type") var facebook_test_ad_type: String? = null,
    )
}
