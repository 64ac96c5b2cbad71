package app.core

/**
 * An item listed under a HashKey (ScoredPairComparator).
 */
class HashItem
