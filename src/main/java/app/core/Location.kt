/*
 * Declares a serializable sealed location type whose one case wraps a URL, with fixed serial names
 * that identify each type in encoded data.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.Location")
sealed class Location {
    @Serializable
    @SerialName("renvevan.frontenddata.Location.LocationDontUseThisDirectly")
    data class LocationDontUseThisDirectly internal constructor (val url: String) : Location()
}
