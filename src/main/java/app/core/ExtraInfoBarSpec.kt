package app.core

/**
 * The extra info bar's top, in percent of the card height.
 */
data class ExtraInfoBarSpec(val offsetPercent: Float)
