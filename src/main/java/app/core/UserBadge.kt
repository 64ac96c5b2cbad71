/*
 * Serializable badge made of a role, a name and an optional icon asset, under a fixed serial name.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkUserBadge")
data class UserBadge(val type: SdkRole, val name: String, @Contextual val icon: Asset<RankIcon>?) {
    /**
     * Prints the serial-side name SdkUserBadge instead of the data class's default.
     */
    override fun toString() = "SdkUserBadge(type=$type, name=$name, icon=$icon)"
}
