/*
 * A plain holder pairing a label with an ordered list of phases.
 */
package app.core

data class ThunderstruckTimeline(
    val hereLabel: String,
    val phases: List<ThunderstruckPhase>,
)
