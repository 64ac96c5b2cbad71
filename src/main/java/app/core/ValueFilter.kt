package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A range of accepted values; a missing end leaves that side open.
 */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkValueFilter")
data class ValueFilter(val min: Int? = null, val max: Int? = null)
