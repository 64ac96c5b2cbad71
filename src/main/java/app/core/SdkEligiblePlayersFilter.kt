/*
 * Serializable player-eligibility criteria: integer ID lists, several paired with an excluded
 * list, string lists, optional value filters and a map of value filters keyed by stat name.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name fixes how this type is identified in encoded data, whatever the Kotlin class is
 * called.
 */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkEligiblePlayersFilter")
data class SdkEligiblePlayersFilter(
    val rareTypes: List<Int>,
    val leagues: List<Int>,
    val excludedLeagues: List<Int>,
    val nations: List<Int>,
    val excludedNations: List<Int>,
    val clubs: List<Int>,
    val excludedClubs: List<Int>,
    val positions: List<String>,
    val rating: ValueFilter?,
    val skills: ValueFilter?,
    val weakFoot: ValueFilter?,
    val stats: Map<String, ValueFilter>,
    val playStyles: List<String>,
    val playStylesPlus: List<String>,
)
