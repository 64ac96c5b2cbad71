package app.core

/**
 * A bonus tier of a gallery set's tag: the players it takes, the points multiplier it gives and
 * the text that says so.
 */
interface GallerySetTier {
    val requiredCount: Int
    val multiplier: Int
    val bonusText: String

    /** The players the tier takes. */
    val required: Int get() = requiredCount

    /** The tier's bonus, as shown. */
    val bonus: String get() = bonusText
}
