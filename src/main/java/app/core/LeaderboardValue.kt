/*
 * Holds a value with an optional rank and optional trend.
 */
package app.core

data class LeaderboardValue(val rank: Int?, val trend: Trend?, val value: Int)
