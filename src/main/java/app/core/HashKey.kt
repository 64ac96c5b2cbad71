package app.core

/**
 * The key of a scored pair (ScoredPairComparator): its score, and the score that breaks a tie.
 */
class HashKey(val score: Int, val secondaryScore: Int)
