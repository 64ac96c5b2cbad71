package app.core

/**
 * String key for each [BoardType].
 */
fun BoardType.toKey(): String = when (this) {
    // The when has no else, so a new BoardType stops compilation here.
    BoardType.XP -> "xp"
    BoardType.STREAK -> "streak"
    BoardType.KARMA -> "karma"
}
