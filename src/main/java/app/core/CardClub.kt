package app.core

/**
 * The club a card plays for, with its crest.
 */
data class CardClub(val id: Int, val name: String, val images: ImageWrapper)
