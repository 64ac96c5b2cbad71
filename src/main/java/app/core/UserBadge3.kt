package app.core

/**
 * Ordinals follow declaration order, so reordering changes ordinal and compareTo results.
 */
enum class UserBadge3 { MODERATOR, AD_FREE, PREMIUM, }
