package app.core

/**
 * The card fonts: each kind picks its own font file, and all but SIGNATURE its own weight.
 */
enum class FontWeightKind {
    BOLD,
    MEDIUM,
    REGULAR,
    SIGNATURE,
}
