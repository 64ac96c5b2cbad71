/*
 * Pairs day and night icon URLs into one serializable value.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * IconUrl fields need a contextual serializer registered in the serializers module.
 */
@Serializable
@SerialName("renvevan.frontenddata.DayNightImage")
data class DayNightImage(@Contextual val day: IconUrl, @Contextual val night: IconUrl)
