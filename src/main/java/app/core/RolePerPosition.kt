package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The roles a card can take in one position, each with its level.
 */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkRolePerPosition")
data class RolePerPosition(val position: String, val roles: List<Role>) {
    @Serializable
    data class Role(val id: String, val name: String, val level: String)
}
