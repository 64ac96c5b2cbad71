package app.core

/**
 * Whether the user owns the card shown, and if so whether as its first owner.
 */
enum class CardOwnership {
    NONE,
    OWNER,
    FIRST_OWNER,
}
