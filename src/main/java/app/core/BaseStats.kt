/*
 * Serializable record of six optional attribute ratings, written under a fixed serial name instead
 * of the class name.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.shared.BaseStats")
data class BaseStats(
    val pace: Int?,
    val shooting: Int?,
    val passing: Int?,
    val dribbling: Int?,
    val defending: Int?,
    val physical: Int?,
)
