/*
 * Sealed, serializable image type whose only variant wraps an icon URL.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("renvevan.frontenddata.ManagerImage")
sealed class ManagerImage : ObjectiveImage {
    /**
     * The serial names give the polymorphic type labels written for the sealed class and for this
     * variant.
     */
    @Serializable
    @SerialName("managerImage")
    data class ManagerImageDontUseThisDirectly(
        @Contextual val url: IconUrl,
    ): ManagerImage()

}
